package app.measurement2;

public interface MessageProvider {

  /** Gets MessageReader from message. */
  MessageReader getMessage();
}
