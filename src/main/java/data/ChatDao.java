package data;

import androidx.lifecycle.LiveData;

import app.user.Chat;

import java.util.List;

/**
 * DAO of the User table (the chats list).
 */
public interface ChatDao {
    /**
     * Varargs, so one call can insert several chats; ChatRepository passes a single one.
     */
    void insert(Chat... chat);

    void deleteByNameAndType(String userName, String whatsAppType);

    void updateTimestampAndMessage(int uid, String timestamp, String message);

    int getUid(String userName, String whatsAppType);

    boolean existsByNameAndType(String userName, String whatsAppType);

    LiveData<List<Chat>> observeUsersByWhatsAppType(String whatsAppType);
}
