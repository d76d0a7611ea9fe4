package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Entries are grouped by key. keys keeps the order in which each key was first requested, and
 * lookups scan in that order.
 */
public final class ModelRegistry {
  public final ArrayList<String> keys = new ArrayList<>();
  public final HashMap<String, List<Entry<?, ?>>> arrayByKey = new HashMap<>();

  public ModelRegistry() {}

  @SuppressWarnings("unchecked")
  public synchronized <T, R> List<Class<R>> getMatchingTypes(
          Class<T> modelClass, Class<R> dataClass) {
    ArrayList<Class<R>> registeredRenderClass = new ArrayList<>();
    for (String key : keys) {
      List<Entry<?, ?>> entries = arrayByKey.get(key);
      // A key with no list is skipped.
      if (entries == null) {
        continue;
      }
      for (Entry<?, ?> entry : entries) {
        // An entry matches when its model class equals or is a supertype of modelClass, and its
        // data class equals or is a subtype of dataClass. For example, an entry (Object, String)
        // matches a query (Integer, CharSequence).
        if (entry.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.dataClass)) {
          // Duplicates are dropped, keeping first-seen order.
          if (!registeredRenderClass.contains(entry.dataClass)) {
            registeredRenderClass.add((Class<R>) entry.dataClass);
          }
        }
      }
    }
    return registeredRenderClass;
  }

  /**
   * Creates the key and an empty list on first use. The returned list is live, so changes to it
   * should be made while holding this registry's lock.
   */
  public synchronized List<Entry<?, ?>> getEntries(String key) {
    if (!keys.contains(key)) {
      keys.add(key);
    }
    List<Entry<?, ?>> entries = arrayByKey.get(key);
    if (entries == null) {
      entries = new ArrayList<>();
      arrayByKey.put(key, entries);
    }
    return entries;
  }

  public static final class Entry<T, R> {
    public final Class<T> modelClass;
    public final Class<R> dataClass;
    public final ResourceDecoder<T, R> factory;

    public Entry(Class<T> modelClass, Class<R> dataClass, ResourceDecoder<T, R> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }
  }
}
