package com.app.recover.database;

import android.content.Context;

import b2.t_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import data.ChatDao;
import data.ChatDao_Impl;
import data.UserDao;
import data.UserDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile UserDao_Impl userDao;

    public volatile ChatDao_Impl messageDao;

    /**
     * Builds the open helper: it creates, drops and validates the User and Messages tables.
     */
    @Override
    public final f2.c_2 e(b2.c_2 config) {
        // Schema version 8; the identity hash must match the one stored in room_master_table when
        // an existing file is opened.
        final t_2 _openCallback = new t_2(config, new t_2.a_2(8) {
            @Override
            public void b(final f2.b_2 _db) {
                final g2.c_2 _sqliteDb = (g2.c_2) _db;
                // Destructive path: both tables and their data are dropped, then the callbacks in
                // g are checked for null.
                _sqliteDb.l("DROP TABLE IF EXISTS `User`");
                _sqliteDb.l("DROP TABLE IF EXISTS `Messages`");
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void a(final f2.b_2 _db) {
                final g2.c_2 _sqliteDb = (g2.c_2) _db;
                // Columns marked NOT NULL here must also be required in the validation maps below,
                // or validation fails.
                _sqliteDb.l("CREATE TABLE IF NOT EXISTS `User` (`userName` TEXT, `message` TEXT, `msgDate` TEXT, `msgTime` TEXT, `timeStamp` INTEGER, `isDeleted` INTEGER NOT NULL, `whatsAppType` TEXT, `userDp` TEXT, `isSelected` INTEGER NOT NULL, `uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _sqliteDb.l("CREATE TABLE IF NOT EXISTS `Messages` (`userId` INTEGER, `message` TEXT, `timestamp` INTEGER, `dateOnly` TEXT, `timeOnly` TEXT, `AppType` TEXT, `deletedMedia` INTEGER, `selectedMedia` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                _sqliteDb.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the same identity hash that is passed to t_2, in row 42, so a later open
                // can compare the two.
                _sqliteDb.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '370dc09691a9f10e2d351feb48e22528')");
            }

            @Override
            public void d(final f2.b_2 _db) {
                // Stores the opened handle before the open callbacks run, so those callbacks see a
                // usable database.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.n(_db);
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(final f2.b_2 _db) {
                // Runs in the pre-migrate step with the same handle.
                d2.c_2.a(_db);
            }

            @Override
            public void c(final f2.b_2 _db) {
                if (AppDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public t_2.b_2 g(final f2.b_2 _db) {
                final HashMap<String, d2.d_2.a_2> _columnsUser = new HashMap<String, d2.d_2.a_2>(10);
                _columnsUser.put("userName", new d2.d_2.a_2("userName", "TEXT", false, 0, null, 1));
                _columnsUser.put("message", new d2.d_2.a_2("message", "TEXT", false, 0, null, 1));
                _columnsUser.put("msgDate", new d2.d_2.a_2("msgDate", "TEXT", false, 0, null, 1));
                _columnsUser.put("msgTime", new d2.d_2.a_2("msgTime", "TEXT", false, 0, null, 1));
                _columnsUser.put("timeStamp", new d2.d_2.a_2("timeStamp", "INTEGER", false, 0, null, 1));
                _columnsUser.put("isDeleted", new d2.d_2.a_2("isDeleted", "INTEGER", true, 0, null, 1));
                _columnsUser.put("whatsAppType", new d2.d_2.a_2("whatsAppType", "TEXT", false, 0, null, 1));
                _columnsUser.put("userDp", new d2.d_2.a_2("userDp", "TEXT", false, 0, null, 1));
                _columnsUser.put("isSelected", new d2.d_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
                // uid is the only User primary key column, at position 1; all other columns have
                // 0.
                _columnsUser.put("uid", new d2.d_2.a_2("uid", "INTEGER", true, 1, null, 1));
                final HashSet<d2.d_2.b_2> _foreignKeysUser = new HashSet<d2.d_2.b_2>(0);
                final HashSet<d2.d_2.d_3> _indicesUser = new HashSet<d2.d_2.d_3>(0);
                final d2.d_2 _infoUser = new d2.d_2("User", _columnsUser, _foreignKeysUser, _indicesUser);
                final d2.d_2 _existingUser = d2.d_2.a(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    return new t_2.b_2(false, "User(com.app.recover.database.User).\n Expected:\n"+_infoUser+"\n Found:\n"+_existingUser);
                }
                final HashMap<String, d2.d_2.a_2> _columnsMessages = new HashMap<String, d2.d_2.a_2>(9);
                _columnsMessages.put("userId", new d2.d_2.a_2("userId", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("message", new d2.d_2.a_2("message", "TEXT", false, 0, null, 1));
                _columnsMessages.put("timestamp", new d2.d_2.a_2("timestamp", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("dateOnly", new d2.d_2.a_2("dateOnly", "TEXT", false, 0, null, 1));
                _columnsMessages.put("timeOnly", new d2.d_2.a_2("timeOnly", "TEXT", false, 0, null, 1));
                _columnsMessages.put("AppType", new d2.d_2.a_2("AppType", "TEXT", false, 0, null, 1));
                _columnsMessages.put("deletedMedia", new d2.d_2.a_2("deletedMedia", "INTEGER", false, 0, null, 1));
                _columnsMessages.put("selectedMedia", new d2.d_2.a_2("selectedMedia", "INTEGER", false, 0, null, 1));
                // id is the only primary key column of Messages.
                _columnsMessages.put("id", new d2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<d2.d_2.b_2> _foreignKeysMessages = new HashSet<d2.d_2.b_2>(0);
                final HashSet<d2.d_2.d_3> _indicesMessages = new HashSet<d2.d_2.d_3>(0);
                final d2.d_2 _infoMessages = new d2.d_2("Messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
                final d2.d_2 _existingMessages = d2.d_2.a(_db, "Messages");
                if (!_infoMessages.equals(_existingMessages)) {
                    return new t_2.b_2(false, "Messages(com.app.recover.database.Messages).\n Expected:\n"+_infoMessages+"\n Found:\n"+_existingMessages);
                }
                return new t_2.b_2(true, null);
            }
        }, "370dc09691a9f10e2d351feb48e22528", "9f1d53e8c5ef84e252d900e8b6dccb22");
        final Context context = config.a;
        final String name = config.b;
        // The two false flags are passed straight to the helper config.
        final f2.c_2.b_2 _sqliteConfig = new f2.c_2.b_2(context, name, _openCallback, false, false);
        return config.c.a(_sqliteConfig);
    }

    @Override
    public final androidx.room.c_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Table names whose changes are tracked for observers; there are no views or shadow
        // tables.
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "User", "Messages");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> j() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserDao.class, Collections.emptyList());
        _typeConvertersMap.put(ChatDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<Object>> i() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<c2.a_2> f(final Map<Class<Object>, Object> autoMigrationSpecs) {
        // There are no automatic migrations; a version change goes through the supplied migrations
        // or the drop path.
        final List<c2.a_2> _autoMigrations = Arrays.asList(new c2.a_2[0]);
        return _autoMigrations;
    }

    @Override
    public final UserDao userDao() {
        // Double-checked lazy creation: the volatile field plus the lock ensure that only one
        // UserDao_Impl is ever published.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDao_Impl(this);
                }
                return userDao;
            }
        }
    }

    @Override
    public final ChatDao messageDao() {
        // Same double-checked pattern, giving one ChatDao_Impl per database instance.
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new ChatDao_Impl(this);
                }
                return messageDao;
            }
        }
    }
}
