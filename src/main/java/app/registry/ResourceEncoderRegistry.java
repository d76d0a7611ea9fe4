package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

/**
 * Holds encoders in registration order. getEncoder synchronizes on this registry, so changes to
 * encoders should hold the same lock.
 */
public final class ResourceEncoderRegistry {
  public final ArrayList<EncoderEntry<?>> encoders = new ArrayList<>();

  /**
   * The first entry whose resource class equals or is a supertype of resourceClass wins, so
   * registration order decides. Returns null when none match. For example, an Object entry added
   * before a String entry also serves String.
   */
  @SuppressWarnings("unchecked")
  public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
    // size is read once, so the list must not change during the scan.
    int size = encoders.size();
    for (int i  = 0; i < size; i ++) {
      EncoderEntry<?> entry = encoders.get(i);
      if (entry.resourceClass.isAssignableFrom(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }
    return null;
  }

  /**
   * Pairs an encoder with the resource class it writes.
   */
  public static final class EncoderEntry<T> {
    public final Class<T> resourceClass;
    public final ResourceEncoder<T> encoder;

    public EncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
      this.resourceClass = resourceClass;
      this.encoder = encoder;
    }
  }
}
