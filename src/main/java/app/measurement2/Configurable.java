package app.measurement2;

public interface Configurable extends Cloneable, MessageProvider {}
