package app.measurement2;

public interface ExtendedReader extends
    BlockSource {}
