/*
 * Gives MessagesFragment a ChatRepository built from the Application; loadChats reads chats from
 * its database.
 */
package app.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.ChatRepository;

public final class MessagesViewModel extends AndroidViewModel {
    public final ChatRepository repository;

    public MessagesViewModel(Application application) {
        super(application);
        this.repository = new ChatRepository(application);
    }
}
