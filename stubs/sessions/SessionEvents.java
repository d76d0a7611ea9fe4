package sessions;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * Stand-in for firebase-sessions' SessionEvents (not served), its encoder a plain JSON encoder of
 * firebase-encoders-json: only the library branch of app.listeners.MultiCallbackAdapter (apply)
 * reaches it.
 */
public final class SessionEvents {

    public static final DataEncoder SESSION_EVENT_ENCODER = new JsonDataEncoderBuilder().build();
}
