package com.app.recover.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.recover.monitor.DemoChatSeeder;

import data.ChatDao;
import data.UserDao;

/**
 * Room database that exposes the user and message DAOs.
 */
public abstract class AppDatabase  extends RoomDatabase {

    public static AppDatabase instance;

    public abstract UserDao userDao();
    public abstract ChatDao messageDao();

    /**
     * The one database of the app; the demo chats are seeded when the file is first created.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "AppDatabase")
                    .addCallback(new DemoChatSeeder(context.getApplicationContext()))
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
