package app.measurement2;

public interface MessageReader extends
MessageProvider {

    Configurable getRawBlock();

    /** Returns bytes the block represents. */
  ByteSequence getBytes();

  /** Returns the length of the bytes the block represents. */
  int getLength();

}
