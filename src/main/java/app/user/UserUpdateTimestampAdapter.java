/*
 * Supplies the UPDATE that sets timestamp and message on the User row with a given uid, bound in
 * that order as arguments 1 to 3.
 */
package app.user;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserUpdateTimestampAdapter extends SharedSQLiteStatement {
  public UserUpdateTimestampAdapter(RoomDatabase database) {
    super(database);
  }

  @NonNull
  @Override
  public final String createQuery() {
    String query="update User set timestamp =?  ,message=? where uid=?";
    return query;
  }
}
