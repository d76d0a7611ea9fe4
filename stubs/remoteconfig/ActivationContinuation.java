package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

/**
 * Stand-in for the activation step of Remote Config's FirebaseRemoteConfig.activate()
 * (firebase-config, not served): only the library branch of app.fragments.MultiTask (then, kind 5)
 * reaches it. Nothing is activated here, so it answers false.
 */
public class ActivationContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {

    public final FirebaseRemoteConfig remoteConfig;
    public final Task<ConfigContainer> fetched;
    public final Task<ConfigContainer> activated;

    public ActivationContinuation(FirebaseRemoteConfig remoteConfig, Task<ConfigContainer> fetched, Task<ConfigContainer> activated) {
        this.remoteConfig = remoteConfig;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(false);
    }
}
