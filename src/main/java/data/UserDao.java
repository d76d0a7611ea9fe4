package data;

import androidx.lifecycle.LiveData;

import com.app.recover.database.Messages;

import java.util.List;

/**
 * DAO of the chats and of their messages.
 */
public interface UserDao extends ChatDao {
    /**
     * Message calls share this DAO with the chat methods inherited from ChatDao.
     */
    void insertMessage(Messages message);

    LiveData<List<Messages>> messagesByUser(int userId, String appType);

    void deleteById(int id);
}
