package app.measurement2;

public interface BooleanFlag {

  boolean isEnabled();
}
