package app.tasks;

import androidx.room.d_2$a;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import com.bumptech.glide.manager.b_2;

/**
 * Runnable that tells registered observers which tables changed, except observers of one excluded
 * type.
 */
public final class TableInvalidationNotifier implements Runnable {
  public final String[] tables;
  public final androidx.room.d_2 tracker;

  public TableInvalidationNotifier(androidx.room.d_2 tracker, String[] tables) {
    this.tracker = tracker;
    this.tables = tables;
  }

  @Override
  public final void run() {
    androidx.room.d_2 tracker = this.tracker;
    String[] tables = this.tables;
    b_2.m(tracker, "this$0");
    b_2.m(tables, "$tables");
    androidx.room.c_2 multiInstanceInvalidationClient = tracker.b;
    // Observers receive a copy, so later writes to the tables field never reach them.
    String[] copyOf = Arrays.copyOf(tables, tables.length);
    Objects.requireNonNull(multiInstanceInvalidationClient);
    b_2.m(copyOf, "tables");
    // Iteration runs under the map's own lock, and other code must lock the same object for that
    // to exclude concurrent changes.
    synchronized (multiInstanceInvalidationClient.k) {
      for (Map.Entry<androidx.room.c_2.c_3, androidx.room.c_2.d_2> map : multiInstanceInvalidationClient.k) {
        b_2.l(map, "(observer, wrapper)");
        androidx.room.c_2.c_3 key = map.getKey();
        androidx.room.c_2.d_2 value = map.getValue();
        Objects.requireNonNull(key);
        // Observers that are d_2$a instances are not notified.
        if (!(key instanceof d_2$a)) {
          value.b(copyOf);
        }
      }
    }
  }
}
