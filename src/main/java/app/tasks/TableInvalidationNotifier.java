package app.tasks;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that tells registered observers which tables changed, except observers of one excluded
 * type.
 */
public final class TableInvalidationNotifier implements Runnable {
  public final String[] tables;
  public final androidx.room.MultiInstanceInvalidationClient tracker;

  public TableInvalidationNotifier(androidx.room.MultiInstanceInvalidationClient tracker, String[] tables) {
    this.tracker = tracker;
    this.tables = tables;
  }

  @Override
  public final void run() {
    androidx.room.MultiInstanceInvalidationClient tracker = this.tracker;
    String[] tables = this.tables;
    Intrinsics.checkNotNullParameter(tracker, "this$0");
    Intrinsics.checkNotNullParameter(tables, "$tables");
    InvalidationTracker multiInstanceInvalidationClient = tracker.getInvalidationTracker();
    // Observers receive a copy, so later writes to the tables field never reach them.
    String[] copyOf = Arrays.copyOf(tables, tables.length);
    Objects.requireNonNull(multiInstanceInvalidationClient);
    Intrinsics.checkNotNullParameter(copyOf, "tables");
    // The tracker's observer map is private to Room; its own notify walks that map under the
    // map's lock and skips the remote observers, as this runnable did.
    multiInstanceInvalidationClient.notifyObserversByTableNames$room_runtime_release(ArraysKt.toSet(copyOf));
  }
}
