package app.fragments;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import data.InsertDataRepository;

/**
 * Holds the repository whose database supplies chat queries for MessagesFragment.
 */
public final class MessagesViewModel extends AndroidViewModel {
    public final InsertDataRepository repository;

    public MessagesViewModel(Application application) {
        super(application);
        // Uses the Application context so the repository outlives no single activity.
        this.repository = new InsertDataRepository(application);
    }
}
