/*
 * Supplies the DELETE that removes User rows whose userName and whatsAppType match two LIKE
 * patterns, bound by the caller as arguments 1 and 2.
 */
package app.user;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserDeleteByNameAndTypeAdapter extends SharedSQLiteStatement {
  public UserDeleteByNameAndTypeAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  @NonNull
  public final String createQuery() {
    String query = "DELETE FROM user WHERE userName LIKE ? and whatsAppType Like ? ";
    return query;
  }
}
