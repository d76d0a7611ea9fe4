/*
 * Supplies an UPDATE that replaces the message of the User row with a given uid; argument 1 is the
 * message and argument 2 the uid.
 */
package app.user;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserUpdateMessageAdapter extends SharedSQLiteStatement {
  public UserUpdateMessageAdapter(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    String query="update User set message =? where uid=?";
    return query;
  }
}
