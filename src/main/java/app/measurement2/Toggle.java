package app.measurement2;

public interface Toggle {

  boolean isEnabled();

  void reset();
}
