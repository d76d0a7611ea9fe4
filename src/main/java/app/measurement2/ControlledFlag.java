package app.measurement2;

public interface ControlledFlag {
  boolean isActive();

  void reset();
}
