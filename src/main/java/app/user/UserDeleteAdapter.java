/*
 * Deletes User rows one Chat at a time by uid: the DELETE is compiled once, and for each entity
 * bind fills its single placeholder with that chat's uid.
 */
package app.user;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserDeleteAdapter extends EntityDeletionOrUpdateAdapter<Chat> {
  public UserDeleteAdapter(@NonNull RoomDatabase db) {
    super(db);
  }

  @NonNull
  @Override
  public final String createQuery() {
    return "DELETE FROM `User` WHERE `uid` = ?";
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement statement, Chat entity) {
    statement.bindLong(1, entity.getUid());
  }
}
