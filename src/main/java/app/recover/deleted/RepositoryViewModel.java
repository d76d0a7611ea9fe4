package app.recover.deleted;

import android.app.Application;

import com.bumptech.glide.manager.b_2;
import data.FileRepository;

/**
 * View model that builds one FileRepository from the Application and keeps it for its whole
 * lifetime.
 */
public final class RepositoryViewModel extends androidx.lifecycle.a_2 {
    public final FileRepository repository;

    public RepositoryViewModel(Application application) {
        super(application);
        b_2.j(application);
        this.repository = new FileRepository(application);
    }
}
