package app.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base that holds one RoomDatabase for statements typed by entity T.
 */
public abstract class BaseStatementAdapter<T> extends SharedSQLiteStatement {

  public BaseStatementAdapter(RoomDatabase database) {
    super(database);
    Intrinsics.checkNotNullParameter(database, "database");
  }
}
