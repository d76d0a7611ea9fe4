package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Entries are grouped by bucket. bucketPriorityList keeps the order in which each bucket was first
 * requested, and lookups scan in that order.
 */
public final class ResourceDecoderRegistry {
  /**
   * Holds bucket names without duplicates, in first-request order. decoders holds each bucket's
   * entries.
   */
  public final ArrayList<String> bucketPriorityList = new ArrayList<>();
  public final HashMap<String, List<Entry<?, ?>>> decoders = new HashMap<>();

  public ResourceDecoderRegistry() {}

  /**
   * Returns the resource classes that some decoder can produce from dataClass and that fit
   * resourceClass. They come in bucket order, then entry order, and the list is empty when none
   * match. The unchecked cast holds because only subtypes of resourceClass pass the test.
   */
  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<Class<R>> getResourceClasses(
          Class<T> dataClass, Class<R> resourceClass) {
    ArrayList<Class<R>> resourceClasses = new ArrayList<>();
    for (String bucket : bucketPriorityList) {
      List<Entry<?, ?>> entries = decoders.get(bucket);
      // A bucket with no list is skipped.
      if (entries == null) {
        continue;
      }
      for (Entry<?, ?> entry : entries) {
        // An entry matches when its data class equals or is a supertype of dataClass, and its
        // resource class equals or is a subtype of resourceClass. For example, an entry
        // (Object, String) matches a query (Integer, CharSequence).
        if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)) {
          // Duplicates are dropped, keeping first-seen order.
          if (!resourceClasses.contains(entry.resourceClass)) {
            resourceClasses.add((Class<R>) entry.resourceClass);
          }
        }
      }
    }
    return resourceClasses;
  }

  /**
   * Creates the bucket and an empty list on first use. The returned list is live, so changes to it
   * should be made while holding this registry's lock.
   */
  public synchronized List<Entry<?, ?>> getEntries(String bucket) {
    if (!bucketPriorityList.contains(bucket)) {
      bucketPriorityList.add(bucket);
    }
    List<Entry<?, ?>> entries = decoders.get(bucket);
    if (entries == null) {
      entries = new ArrayList<>();
      decoders.put(bucket, entries);
    }
    return entries;
  }

  /**
   * Pairs a decoder with the data class it reads and the resource class it yields.
   */
  public static final class Entry<T, R> {
    public final Class<T> dataClass;
    public final Class<R> resourceClass;
    public final ResourceDecoder<T, R> decoder;

    public Entry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.decoder = decoder;
    }
  }
}
