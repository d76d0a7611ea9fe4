/*
 * Supplies a DELETE for User rows chosen by uid, which is compared with LIKE against the single
 * bound argument.
 */
package app.user;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteByUidAdapter extends SharedSQLiteStatement {

  public UserDeleteByUidAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    String query = "DELETE FROM user WHERE uid LIKE ?";
    return query;
  }
}
