/*
 * The heartbeat path reads every stored entry and deletes them under the controller's lock, pairs
 * each entry's user agent with its dates in a versioned JSON document, then gzips and
 * base64-encodes that document and returns the text. The finishing path returns null. Only the
 * casts inside call tie target to kind, so a mismatched pair fails when call runs.
 */
package app.listeners;

import android.util.Base64;
import android.util.Base64OutputStream;

import com.app.recover.activities.DeletedContainerActivity;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.heartbeatinfo.HeartBeatResult;
import heartbeat.HeartBeatInfoStorage;
import heartbeat.DefaultHeartBeatController;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callable whose behaviour depends on kind. Kind 0 finishes the activity, and any other value
 * builds the heartbeat payload.
 */
public final class ActionCallable implements Callable {

    /**
     * Only 0 has its own branch, so 1, 7 or -3 all take the heartbeat path.
     */
    public final int kind;
    /**
     * Cast in call to DeletedContainerActivity for kind 0 and to DefaultHeartBeatController for
     * every other kind; a wrong type throws ClassCastException when call runs, not at
     * construction.
     */
    public final Object target;

    public ActionCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object call() throws IOException, JSONException {

        switch (kind) {

            // With kind 0, target must be a DeletedContainerActivity or the cast fails.
            case 0: {
                DeletedContainerActivity activity = (DeletedContainerActivity) target;

                // A null target passes the cast, so this check is what stops it, by throwing
                // before finish is reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");

                activity.finish();
                return null;
            }
            default: {
                DefaultHeartBeatController controller = (DefaultHeartBeatController) target;

                // Reading and deleting stay under the controller's lock, so no entry is read twice or
                // lost between the two calls.
                synchronized (controller) {
                    HeartBeatInfoStorage storage = controller.storageProvider.get();
                    List<HeartBeatResult> agentEntries = storage.getAllHeartBeats();
                    // Deletion follows the read, so the list built below is the only copy of these
                    // entries left; if a later step throws, they are not restored.
                    storage.deleteAllHeartBeats();

                    JSONArray heartbeatsArray = new JSONArray();

                    // An empty store still yields a document with an empty heartbeats array and
                    // version "2", which is encoded and returned.
                    for (int i = 0; i < agentEntries.size(); ++i) {
                        HeartBeatResult entry = agentEntries.get(i);

                        JSONObject heartbeatJSON = new JSONObject();
                        heartbeatJSON.put("agent", entry.getUserAgent());
                        heartbeatJSON.put("dates", new JSONArray(entry.getUsedDates()));
                        heartbeatsArray.put(heartbeatJSON);
                    }

                    JSONObject rootJSON = new JSONObject();
                    rootJSON.put("heartbeats", heartbeatsArray);
                    rootJSON.put("version", "2");

                    // The JSON is gzipped and written out as URL-safe base64 without padding or line breaks.
                    ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
                    Base64OutputStream base64OutputStream = new Base64OutputStream(
                            byteOutputStream,
                            Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP
                    );

                    try {
                        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream);

                        try {
                            gzipOutputStream.write(rootJSON.toString().getBytes("UTF-8"));
                        } catch (Throwable inner) {
                            try {
                                gzipOutputStream.close();
                            } catch (Throwable suppressed) {
                                inner.addSuppressed(suppressed);
                            }
                            throw inner;
                        }

                        // Closing the gzip stream writes its trailer; reading the bytes before
                        // this would give an incomplete stream.
                        gzipOutputStream.close();
                    } catch (Throwable outer) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable suppressed) {
                            outer.addSuppressed(suppressed);
                        }
                        throw outer;
                    }

                    // Closing the base64 stream flushes the last partial group of encoded
                    // characters into the byte buffer.
                    base64OutputStream.close();

                    // Base64 output is ASCII, so decoding the bytes as UTF-8 gives the encoded
                    // text unchanged.
                    return byteOutputStream.toString("UTF-8");
                }
            }
        }
    }
}
