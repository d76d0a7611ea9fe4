package app.user;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.recover.database.Messages;

/**
 * Maps a Messages row onto the INSERT; the id is left to SQLite.
 */
public final class MessagesInsertAdapter extends EntityInsertionAdapter<Messages> {
  public MessagesInsertAdapter(@NonNull RoomDatabase db) {
    super(db);
  }

  @NonNull
  @Override
  public final String createQuery() {
    // The eight placeholders follow the order of the values array in bind. OR ABORT fails this
    // statement on a constraint conflict and leaves earlier rows in place.
    return "INSERT OR ABORT INTO `Messages` (`userId`,`message`,`timestamp`,`dateOnly`,`timeOnly`,`AppType`,`deletedMedia`,`selectedMedia`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, Messages entity) {
    Object[] values = {entity.userId, entity.message, entity.timestamp, entity.dateOnly, entity.timeOnly, entity.AppType, entity.deletedMedia, entity.selectedMedia};
    // SQLite parameters are 1-based, hence i + 1. A Boolean binds as 1 or 0, and Integer and Long
    // bind as long.
    for (int i = 0; i < values.length; i++) {
      if (values[i] == null) {
        statement.bindNull(i + 1);
      } else if (values[i] instanceof String) {
        statement.bindString(i + 1, (String) values[i]);
      } else if (values[i] instanceof Boolean) {
        statement.bindLong(i + 1, (Boolean) values[i] ? 1 : 0);
      } else {
        statement.bindLong(i + 1, ((Number) values[i]).longValue());
      }
    }
  }
}
