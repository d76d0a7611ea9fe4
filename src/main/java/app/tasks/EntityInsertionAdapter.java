/*
 * Inserts entities through one shared Room statement. A subclass supplies bind to copy an entity's
 * fields onto the statement, and insert or insertAll acquire it, bind and execute, then release it
 * in finally, so it is returned even when an insert throws.
 */
package app.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
  public EntityInsertionAdapter(RoomDatabase database) {
    super(database);
    Intrinsics.checkNotNullParameter(database, "database");
  }

  public abstract void bind(SupportSQLiteStatement statement, T entity);

  public final void insert(T entity) {
    SupportSQLiteStatement stmt = acquire();
    try {
      bind(stmt, entity);
      stmt.executeInsert();
    } finally {
      release(stmt);
    }
  }

  public final void insertAll(T[] entities) {
    SupportSQLiteStatement stmt = acquire();
    try {
      // The same statement is bound again for each entity in array order, and an empty array runs
      // no insert.
      for (T entity : entities) {
        bind(stmt, entity);
        stmt.executeInsert();
      }
    } finally {
      release(stmt);
    }
  }
}
