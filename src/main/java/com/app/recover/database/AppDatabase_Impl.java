/*
 * Implements the Room database with two tables, User and Messages, at schema version 8.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the tables
 * and forwards open and create events to the registered callbacks. Its identity hash must match
 * the one written into room_master_table. The invalidation tracker, type-converter and migration
 * hooks report the same two tables, with no converters or auto-migrations. Both DAO accessors
 * lazily build a UserDaoImpl on this database and cache it in a volatile field.
 */
package com.app.recover.database;

import android.content.Context;

import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import data.ChatDao;
import app.user.UserDaoImpl;
import data.UserDao;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached UserDao, which stays null until userDao() first runs.
     */
    public volatile UserDaoImpl userDao;

    /**
     * Cached ChatDao. It is also a UserDaoImpl, so that class serves as both DAOs, but the two
     * fields hold separate instances.
     */
    public volatile UserDaoImpl messageDao;

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
        // Delegate(8) carries the schema version. The two strings after the delegate are the
        // identity hash and the legacy hash that RoomOpenHelper checks against the stored value on
        // open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            @Override
            public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Destructive path: both tables and their data are dropped, then the callbacks in
                // mCallbacks are checked for null.
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `Messages`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs for a new database file. Each CREATE uses IF NOT EXISTS, so an existing table
            // is left as it is.
            @Override
            public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // These column definitions must stay in step with onValidateSchema. A column made
                // NOT NULL here, such as isDeleted, has notNull true there, and uid and id are the
                // only primary keys.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userName` TEXT, `message` TEXT, `msgDate` TEXT, `msgTime` TEXT, `timeStamp` INTEGER, `isDeleted` INTEGER NOT NULL, `whatsAppType` TEXT, `userDp` TEXT, `isSelected` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Messages` (`userId` INTEGER, `message` TEXT, `timestamp` INTEGER, `dateOnly` TEXT, `timeOnly` TEXT, `AppType` TEXT, `deletedMedia` INTEGER, `selectedMedia` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity hash that is passed to RoomOpenHelper, in row 42, so a
                // later open can compare the two.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '370dc09691a9f10e2d351feb48e22528')");
            }

            @Override
            public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // The open database is kept on this instance before the invalidation tracker is
                // set up on it and before any callback's onOpen runs.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // FTS sync triggers are dropped before a migration runs; this schema declares no
                // FTS tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Runs each registered callback's onCreate in list order on the new
                        // database; the DemoChatSeeder added in AppDatabase is reached this way.
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
                // Expected User schema. Each Column is given its name, SQL type, not-null flag,
                // primary-key position (0 when not part of the key) and default value.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsUser = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
                _columnsUser.put("userName", new androidx.room.util.TableInfo.Column("userName", "TEXT", false, 0, null, 1));
                _columnsUser.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsUser.put("msgDate", new androidx.room.util.TableInfo.Column("msgDate", "TEXT", false, 0, null, 1));
                _columnsUser.put("msgTime", new androidx.room.util.TableInfo.Column("msgTime", "TEXT", false, 0, null, 1));
                _columnsUser.put("timeStamp", new androidx.room.util.TableInfo.Column("timeStamp", "INTEGER", false, 0, null, 1));
                _columnsUser.put("isDeleted", new androidx.room.util.TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
                _columnsUser.put("whatsAppType", new androidx.room.util.TableInfo.Column("whatsAppType", "TEXT", false, 0, null, 1));
                _columnsUser.put("userDp", new androidx.room.util.TableInfo.Column("userDp", "TEXT", false, 0, null, 1));
                _columnsUser.put("isSelected", new androidx.room.util.TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsUser.put("uid", new androidx.room.util.TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysUser = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesUser = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoUser = new androidx.room.util.TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                // Reads the live table's columns, foreign keys and indices. Equality needs every
                // column to match by name, type, nullness and key position, so an extra, missing
                // or retyped column fails.
                final androidx.room.util.TableInfo _existingUser = androidx.room.util.TableInfo.read(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    // The first mismatch ends validation, so a bad User table is reported without
                    // checking Messages. The message prints the expected and found TableInfo for
                    // diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "User(com.app.recover.database.User).\n Expected:\n"+_infoUser+"\n Found:\n"+_existingUser);
                }
                // Messages has no NOT NULL column besides its id key, so every other column is
                // built with notNull false.
                final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMessages = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
                _columnsMessages.put("userId", new androidx.room.util.TableInfo.Column("userId", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("message", new androidx.room.util.TableInfo.Column("message", "TEXT", false, 0, null, 1));
                _columnsMessages.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("dateOnly", new androidx.room.util.TableInfo.Column("dateOnly", "TEXT", false, 0, null, 1));
                _columnsMessages.put("timeOnly", new androidx.room.util.TableInfo.Column("timeOnly", "TEXT", false, 0, null, 1));
                _columnsMessages.put("AppType", new androidx.room.util.TableInfo.Column("AppType", "TEXT", false, 0, null, 1));
                _columnsMessages.put("deletedMedia", new androidx.room.util.TableInfo.Column("deletedMedia", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("selectedMedia", new androidx.room.util.TableInfo.Column("selectedMedia", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
                final HashSet<androidx.room.util.TableInfo.Index> _indicesMessages = new HashSet<androidx.room.util.TableInfo.Index>(0);
                final androidx.room.util.TableInfo _infoMessages = new androidx.room.util.TableInfo("Messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final androidx.room.util.TableInfo _existingMessages = androidx.room.util.TableInfo.read(_db, "Messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    return new RoomOpenHelper.ValidationResult(false, "Messages(com.app.recover.database.Messages).\n Expected:\n"+_infoMessages+"\n Found:\n"+_existingMessages);
                }
                // Valid only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "370dc09691a9f10e2d351feb48e22528", "9f1d53e8c5ef84e252d900e8b6dccb22");
        final Context context = config.context;
        final String name = config.name;
        // The helper itself comes from the factory in the Room configuration, given the context,
        // the database name and the open callback above.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false);
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so only writes to User and Messages notify
        // observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "Messages");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Neither DAO needs a type converter, so each maps to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChatDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<androidx.room.migration.Migration> getAutoMigrations(final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, matching the empty spec set above.
        final List<androidx.room.migration.Migration> _autoMigrations = Arrays.asList(new androidx.room.migration.Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final void clearAllTables() {
        // Deletes all rows from both tables; false tells Room there are no foreign keys to defer.
        performClear(false, "User", "Messages");
    }

    @Override
    public final UserDao userDao() {
        // Double-checked lazy creation: the volatile field plus the lock ensure that only one
        // UserDaoImpl is ever published.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public final ChatDao messageDao() {
        // Same double-checked pattern, giving one ChatDao per database instance.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new UserDaoImpl(this);
                }
                return messageDao;
            }
        }
    }
}
