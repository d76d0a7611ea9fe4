package remoteconfig;

import com.google.android.gms.tasks.Task;

import configs.ConfigSnapshot;

import java.util.concurrent.Executor;

/**
 * Stand-in for Remote Config's FirebaseRemoteConfig internals (its config caches and executor are
 * private, firebase-config is not served): only the library branch of app.fragments.MultiTask
 * (then, kind 5) reaches it.
 */
public class RemoteConfigClient {

    public SnapshotCache fetchedCache;
    public SnapshotCache activatedCache;
    public Executor executor;

    public interface SnapshotCache {
        Task<ConfigSnapshot> get();
    }
}
