package com.app.recover.database;

import b2.s;

import data.ChatDao;
import data.UserDao;

/**
 * Room database that exposes the user and message DAOs.
 */
public abstract class AppDatabase  extends s {

    public static AppDatabase instance;

    public abstract UserDao userDao();
    public abstract ChatDao messageDao();

}
