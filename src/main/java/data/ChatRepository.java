package data;

import android.content.Context;

import app.user.Chat;

import com.app.recover.database.AppDatabase;

/**
 * Chats (User table) of the app's database.
 */
public final class ChatRepository {
    /**
     * Every method calls userDao() directly on the caller's thread; nothing here changes threads.
     */
    public final AppDatabase database;

    public ChatRepository(Context context) {
        this.database = AppDatabase.getInstance(context);
    }

    public final boolean userExists(String title, String whatsAppType) {
        return database.userDao().existsByNameAndType(title, whatsAppType);
    }

    public final int getUserId(String title, String whatsAppType) {
        return database.userDao().getUid(title, whatsAppType);
    }

    public final void updateLastMessage(int uid, String timeStamp, String message) {
        database.userDao().updateTimestampAndMessage(uid, timeStamp, message);
    }

    /**
     * The Chat is always built with false as its last argument; no parameter of this method sets
     * it.
     */
    public final void insertUser(String title, String message, String msgDate, String msgTime, long timeStamp, boolean isDeleted, String whatsAppType, String userDp) {
        database.userDao().insert(new Chat(title, message, msgDate, msgTime, timeStamp, isDeleted, whatsAppType, userDp, false));
    }
}
