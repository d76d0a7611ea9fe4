/*
 * Implements UserDao over a Room database, reading and writing two tables: User rows mapped to
 * Chat objects, and Messages rows. Each write borrows a compiled statement, either from a cached
 * adapter or compiled on the spot, and runs it in a transaction that commits only once
 * setTransactionSuccessful is reached. One-shot reads bind a pooled RoomSQLiteQuery, run it
 * through DBUtil.query, and close the cursor and release the query in finally. The two observe
 * methods return LiveData that reruns its query whenever the invalidation tracker reports a change
 * to the named table.
 */
package app.user;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.app.recover.database.Messages;

import data.UserDao;

public final class UserDaoImpl implements UserDao {
  /**
   * Database behind every statement here: it opens and ends the transactions, runs the read
   * queries and supplies the invalidation tracker that drives the LiveData results.
   */
  public final RoomDatabase __db;

  /**
   * Writes Chat objects as rows of the User table; insert passes its whole varargs array to it in
   * one call.
   */
  public final UserInsertAdapter __insertionAdapterOfChat;

  /**
   * Cached DELETE statement; deleteByNameAndType borrows it with acquire and must hand it back
   * with release.
   */
  public final UserDeleteByNameAndTypeAdapter __preparedStmtOfDeleteByNameAndType;

  /**
   * Cached UPDATE of timestamp and message for one uid, borrowed and returned the same way.
   */
  public final UserUpdateTimestampAdapter __preparedStmtOfUpdateTimestampAndMessage;

  /**
   * Writes Messages objects as rows; used by insertMessage.
   */
  public final MessagesInsertAdapter __insertionAdapterOfMessages;

  /**
   * Every adapter is built on the same database, so the statements it compiles run inside the
   * transactions this class opens.
   */
  public UserDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new UserInsertAdapter(__db);
    new UserDeleteAdapter(__db);
    this.__preparedStmtOfDeleteByNameAndType = new UserDeleteByNameAndTypeAdapter(__db);
    new UserDeleteByUidAdapter(__db);
    this.__preparedStmtOfUpdateTimestampAndMessage = new UserUpdateTimestampAdapter(__db);
    new UserUpdateMessageAdapter(__db);
    this.__insertionAdapterOfMessages = new MessagesInsertAdapter(__db);
  }

  @Override
  public final void insert(final Chat... chat) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of blocking.
    this.__db.assertNotSuspendingTransaction();
    // All rows share one transaction: if the INSERT OR ABORT fails on, say, the second of three
    // chats, the exception skips setTransactionSuccessful and endTransaction rolls back the first
    // one too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChat.insert(chat);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteByNameAndType(final String userName, final String whatsAppType) {
    this.__db.assertNotSuspendingTransaction();
    // Binding happens before the transaction opens; the release in finally returns the statement
    // to the cache however the delete ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNameAndType.acquire();
    int _argIndex = 1;
    // Both arguments feed LIKE, so % and _ in a name act as wildcards, and SQLite compares ASCII
    // letters without regard to case; for example "ann" also deletes "Ann".
    _stmt.bindString(_argIndex, userName);
    _argIndex = 2;
    _stmt.bindString(_argIndex, whatsAppType);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNameAndType.release(_stmt);
    }
  }

  @Override
  public final void updateTimestampAndMessage(final int uid, final String timestamp, final String message) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTimestampAndMessage.acquire();
    int _argIndex = 1;
    // A null timestamp binds SQL NULL and clears the column; the slots follow the query text: 1
    // timestamp, 2 message, 3 uid.
    if (timestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, timestamp);
    }
    _argIndex = 2;
    _stmt.bindString(_argIndex, message);
    _argIndex = 3;
    // uid fills the WHERE clause; a uid with no row updates nothing and raises no error.
    _stmt.bindLong(_argIndex, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTimestampAndMessage.release(_stmt);
    }
  }

  @Override
  public final int getUid(final String userName, final String whatsAppType) {
    // LIKE can match several rows; only the first row the cursor returns is read, and the query
    // sets no order.
    final String _sql = "SELECT uid FROM User  Where userName Like ? and whatsAppType LIKE ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userName);
    _argIndex = 2;
    _statement.bindString(_argIndex, whatsAppType);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no match the method returns 0 rather than throwing.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both steps run even if reading fails, so the cursor is closed and the pooled query goes
      // back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final boolean existsByNameAndType(final String userName, final String whatsAppType) {
    // EXISTS always yields exactly one row holding 1 or 0, so the else branch below is only a
    // fallback.
    final String _sql = "SELECT EXISTS(SELECT * FROM user Where userName Like ? and whatsAppType LIKE ?)";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindString(_argIndex, userName);
    _argIndex = 2;
    _statement.bindString(_argIndex, whatsAppType);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final LiveData<List<Chat>> observeUsersByWhatsAppType(final String whatsAppType) {
    // Newest timestamp first; SQLite matches column names without regard to case, so timestamp
    // here names the timeStamp column read below.
    final String _sql = "SELECT * FROM user Where whatsAppType LIKE ? ORDER BY timestamp desc";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null type binds NULL, and LIKE NULL matches no row, so the LiveData then emits an empty
    // list.
    if (whatsAppType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, whatsAppType);
    }
    // The callable reruns each time the user table is invalidated while the LiveData is observed;
    // false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<List<Chat>>() {
      @Override
      @Nullable
      public List<Chat> call() throws Exception {
        // The same bound _statement serves every refresh, which is why it is released only in
        // finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name on every run and throw if a column is missing, so a
          // renamed column breaks this mapping at query time.
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMsgDate = CursorUtil.getColumnIndexOrThrow(_cursor, "msgDate");
          final int _cursorIndexOfMsgTime = CursorUtil.getColumnIndexOrThrow(_cursor, "msgTime");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfWhatsAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "whatsAppType");
          final int _cursorIndexOfUserDp = CursorUtil.getColumnIndexOrThrow(_cursor, "userDp");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          // Sized to the row count; an empty result gives an empty list, not null.
          final List<Chat> _result = new ArrayList<Chat>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chat _item;
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final String _tmpMsgDate;
            if (_cursor.isNull(_cursorIndexOfMsgDate)) {
              _tmpMsgDate = null;
            } else {
              _tmpMsgDate = _cursor.getString(_cursorIndexOfMsgDate);
            }
            final String _tmpMsgTime;
            if (_cursor.isNull(_cursorIndexOfMsgTime)) {
              _tmpMsgTime = null;
            } else {
              _tmpMsgTime = _cursor.getString(_cursorIndexOfMsgTime);
            }
            final Long _tmpTimeStamp;
            if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
              _tmpTimeStamp = null;
            } else {
              _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            // Booleans are stored as integers: 0 reads as false and any other value as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final String _tmpWhatsAppType;
            if (_cursor.isNull(_cursorIndexOfWhatsAppType)) {
              _tmpWhatsAppType = null;
            } else {
              _tmpWhatsAppType = _cursor.getString(_cursorIndexOfWhatsAppType);
            }
            final String _tmpUserDp;
            if (_cursor.isNull(_cursorIndexOfUserDp)) {
              _tmpUserDp = null;
            } else {
              _tmpUserDp = _cursor.getString(_cursorIndexOfUserDp);
            }
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            // The constructor takes no uid, so the uid is set afterwards from its own column.
            _item = new Chat(_tmpUserName,_tmpMessage,_tmpMsgDate,_tmpMsgTime,_tmpTimeStamp,_tmpIsDeleted,_tmpWhatsAppType,_tmpUserDp,_tmpIsSelected);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            _item.setUid(_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // Hands the pooled query back once the callable is garbage-collected, since it must stay
        // bound for every refresh until then.
        _statement.release();
      }
    });
  }
  @Override
  public final void insertMessage(final Messages message) {
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same single-transaction pattern as insert: if the insert fails, nothing is committed.
      __insertionAdapterOfMessages.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void deleteById(final int id) {
    this.__db.assertNotSuspendingTransaction();
    // Compiled on each call instead of being taken from a cached adapter; the id fills the only
    // placeholder.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM Messages WHERE id = ?");
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      // An id with no row deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final LiveData<List<Messages>> messagesByUser(final int userId, final String appType) {
    // Oldest first, so the newest message ends up at the bottom of the conversation.
    final String _sql = "SELECT * FROM Messages WHERE userId = ? AND AppType = ? ORDER BY timestamp, id";
    // Two placeholders: 1 is userId as a number, 2 is appType as text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    _statement.bindString(2, appType);
    // Watches the Messages table, so rows written by insertMessage or removed by deleteById
    // refresh active observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Messages"}, false, new Callable<List<Messages>>() {
      @Override
      @Nullable
      public List<Messages> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfDateOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "dateOnly");
          final int _cursorIndexOfTimeOnly = CursorUtil.getColumnIndexOrThrow(_cursor, "timeOnly");
          final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "AppType");
          final int _cursorIndexOfDeletedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedMedia");
          final int _cursorIndexOfSelectedMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMedia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<Messages> _result = new ArrayList<Messages>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments follow the Messages constructor order; a NULL userId or timestamp stays
            // null instead of becoming 0, and each media flag reads 0 as false and any other value
            // as true.
            final Messages _item = new Messages(
                _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getInt(_cursorIndexOfUserId),
                _cursor.getString(_cursorIndexOfMessage),
                _cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getLong(_cursorIndexOfTimestamp),
                _cursor.getString(_cursorIndexOfDateOnly),
                _cursor.getString(_cursorIndexOfTimeOnly),
                _cursor.getString(_cursorIndexOfAppType),
                _cursor.getInt(_cursorIndexOfDeletedMedia) != 0,
                _cursor.getInt(_cursorIndexOfSelectedMedia) != 0);
            // The constructor takes no id, so it is written to the field after construction.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // As with the user query, the bound query returns to the pool only when this callable is
        // finalized.
        _statement.release();
      }
    });
  }
}
