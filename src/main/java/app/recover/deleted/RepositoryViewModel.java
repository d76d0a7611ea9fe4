package app.recover.deleted;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;
import data.MessageRepository;

/**
 * View model that builds one MessageRepository from the Application and keeps it for its whole
 * lifetime.
 */
public final class RepositoryViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MessageRepository repository;

    public RepositoryViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNull(application);
        this.repository = new MessageRepository(application);
    }
}
