package app.measurement2;

import app.security.CmacKeySerializer;

import java.nio.charset.Charset;
import java.util.Objects;

/**
 * {@link LeafBytes} which wraps a {@code byte[]}.
 */
public class BytesLiteral extends LeafBytes {
  public final byte[] bytes;

  public BytesLiteral(byte[] bytes) {
    Objects.requireNonNull(bytes);
    this.bytes = bytes;
  }

  @Override
  public byte internalByteAt(int index) {
    return bytes[index];
  }

  @Override
  public byte byteAt(int index) {
    return bytes[index];
  }

  @Override
  public int size() {
    return bytes.length;
  }

  /**
   * No-op hook called on the other literal before its bytes are compared.
   */
  public void validate() {}

  @Override
  public final int partialHash(int seed, int length) {
    byte[] original = bytes;
    Charset charset = ByteUtils.CHARSET;
    for (int i = 0; i < length; i++) {
      seed = seed * 31 + original[i];
    }
    return seed;
  }

  @Override
  public final ByteSequence truncated() {
    int length = size();
    int i = ByteSequence.checkRange(0, 47, length);
    return i == 0 ? ByteSequence.EMPTY : new BoundedBytes(bytes, i);
  }

  @Override
  public final void writeTo(CmacKeySerializer byteOutput) {
    byte[] bytes = this.bytes;
    int length = size();
    ArrayOutput output = (ArrayOutput) byteOutput;
    output.write(bytes, length);
  }

  @Override
  public final String decode(Charset charset) {
    return new String(bytes, 0, size(), charset);
  }

  @Override
  public final boolean isValidText() {
    byte[] byteArray = this.bytes;
    return TextValidator.isValid(byteArray, 0, 0 + size());
  }

  @Override
  public final boolean equals(Object o) {
    boolean z;
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteSequence)) {
      return false;
    } else if (size() != ((ByteSequence) o).size()) {
      return false;
    } else if (size() == 0) {
      return true;
    } else {
      if (o instanceof BytesLiteral) {
        BytesLiteral literalByteString = (BytesLiteral) o;
        int thisHash = this.hash;
        int thatHash = literalByteString.hash;
        if (thisHash == 0 || thatHash == 0 || thisHash == thatHash) {
          int size = this.size();
          if (size > literalByteString.size()) {
            throw new IllegalArgumentException("Length too large: " + size + size());
          } else if (size > literalByteString.size()) {
            throw new IllegalArgumentException(
                text.StringHelper.concat("Ran off end of other: 0, ", size, ", ",
                    literalByteString.size()));
          } else {

            byte[] thisBytes = this.bytes;
            byte[] thatBytes = literalByteString.bytes;

            literalByteString.validate();

            for (int i = 0; i < size; ++i) {
              if (thisBytes[i] != thatBytes[i]) {
                return false;
              }
            }
            return true;
          }
        } else {
          return false;
        }
      }

      return o.equals(this);
    }
  }

}
