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
  public final androidx.room.MultiInstanceInvalidationClient client;

  public TableInvalidationNotifier(androidx.room.MultiInstanceInvalidationClient client, String[] tables) {
    this.client = client;
    this.tables = tables;
  }

  @Override
  public final void run() {
    androidx.room.MultiInstanceInvalidationClient client = this.client;
    String[] tables = this.tables;
    Intrinsics.checkNotNullParameter(client, "this$0");
    Intrinsics.checkNotNullParameter(tables, "$tables");
    InvalidationTracker invalidationTracker = client.getInvalidationTracker();
    // Observers receive a copy, so later writes to the tables field never reach them.
    String[] tablesCopy = Arrays.copyOf(tables, tables.length);
    Objects.requireNonNull(invalidationTracker);
    Intrinsics.checkNotNullParameter(tablesCopy, "tables");
    // The tracker's observer map is private to Room; its own notify walks that map under the
    // map's lock and skips the remote observers, as this runnable did.
    invalidationTracker.notifyObserversByTableNames$room_runtime_release(ArraysKt.toSet(tablesCopy));
  }
}
