package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class EncoderRegistry {
  public final ArrayList<EncoderEntry<?>> entries = new ArrayList<>();

  /**
   * The first entry whose data class equals or is a supertype of dataClass wins, so registration
   * order decides. Returns null when none match. For example, an Object entry added before a
   * String entry also serves String.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> dataClass) {
    int size = entries.size();
    for (int i  = 0; i < size; i ++) {
      EncoderEntry<?> entry = entries.get(i);
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }
    return null;
  }

  public static final class EncoderEntry<T> {
    public final Class<T> dataClass;
    public final ResourceEncoder<T> encoder;

    public EncoderEntry(Class<T> dataClass, ResourceEncoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
