/*
 * Maps a Chat object onto one INSERT into the User table; bind copies each property to its
 * numbered placeholder, in the same order as the column list.
 */
package app.user;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserInsertAdapter extends EntityInsertionAdapter<Chat> {
  public UserInsertAdapter(@NonNull RoomDatabase db) {
    super(db);
  }

  @NonNull
  @Override
  public final String createQuery() {
    // OR ABORT makes a conflicting row fail the statement with an exception; nullif stores a uid
    // of 0 as NULL, so an entity whose uid is still 0 is written without an explicit key value.
    return "INSERT OR ABORT INTO `User` (`userName`,`message`,`msgDate`,`msgTime`,`timeStamp`,`isDeleted`,`whatsAppType`,`userDp`,`isSelected`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, Chat entity) {
    // Nullable text columns, and the Long timestamp below, bind NULL when the property is null
    // instead of failing.
    if (entity.getUserName() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getUserName());
    }
    if (entity.getMessage() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getMessage());
    }
    if (entity.getMsgDate() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getMsgDate());
    }
    if (entity.getMsgTime() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getMsgTime());
    }
    if (entity.getTimeStamp() == null) {
      statement.bindNull(5);
    } else {
      statement.bindLong(5, entity.getTimeStamp());
    }
    final int _tmp;
    // Booleans are stored as 1 for true and 0 for false.
    _tmp = entity.isDeleted() ? 1 : 0;
    statement.bindLong(6, _tmp);
    if (entity.getWhatsAppType() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getWhatsAppType());
    }
    if (entity.getUserDp() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getUserDp());
    }
    final int _tmp_1;
    _tmp_1 = entity.isSelected() ? 1 : 0;
    statement.bindLong(9, _tmp_1);
    // uid is always bound as a number; the nullif in the query decides whether a 0 becomes NULL.
    statement.bindLong(10, entity.getUid());
  }
}
