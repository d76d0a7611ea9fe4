package data;

import android.content.Context;

import com.app.recover.database.AppDatabase;
import com.app.recover.database.Messages;

/**
 * Messages of the app's database.
 */
public final class MessageRepository {
    public final AppDatabase database;

    public MessageRepository(Context context) {
        this.database = AppDatabase.getInstance(context);
    }

    /**
     * Calls the DAO directly on the caller's thread, with no executor in between.
     */
    public final void insertMessage(Messages message) {
        database.userDao().insertMessage(message);
    }
}
