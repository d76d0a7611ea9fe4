package app.registry;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches LoadPath instances by MultiClassKey. NO_PATHS_SIGNAL is a path whose single decode path
 * has no decoders.
 */
public final class LoadPathCache {
  /** Load path holding a single decode path that has no decoders. */
  public static final LoadPath<?, ?, ?> NO_PATHS_SIGNAL =
                  new LoadPath<>(
              Object.class,
              Object.class,
              Object.class,
              Collections.singletonList(
                new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(),
                    new UnitTranscoder<>(), null)), null);

  /**
   * ArrayMap is not synchronized, so concurrent access needs outside locking.
   */
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();
  /**
   * Holds at most one MultiClassKey, swapped atomically.
   */
  public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();
}
