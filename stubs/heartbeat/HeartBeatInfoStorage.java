package heartbeat;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

import java.util.List;

/**
 * Stand-in for firebase-common's HeartBeatInfoStorage, which is package-private: only the library
 * branch of app.listeners.ActionCallable reaches it.
 */
public interface HeartBeatInfoStorage {

    List<HeartBeatResult> getAllHeartBeats();

    void deleteAllHeartBeats();
}
