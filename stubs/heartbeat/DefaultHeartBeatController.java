package heartbeat;

import com.google.firebase.inject.Provider;

/**
 * Stand-in for firebase-common's DefaultHeartBeatController, whose storage provider is private:
 * only the library branch of app.listeners.ActionCallable reaches it.
 */
public class DefaultHeartBeatController {

    public Provider<HeartBeatInfoStorage> storageProvider;
}
