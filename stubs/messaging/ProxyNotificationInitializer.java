package messaging;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase Messaging's ProxyNotificationInitializer, reached only by a library
 * branch of app.tasks.StartupTask. Messaging is not served here, so there is no proxy to set:
 * the result completes at once.
 */
public final class ProxyNotificationInitializer {
    private ProxyNotificationInitializer() {
    }

    public static void setEnableProxyNotification(Context context, boolean enabled, TaskCompletionSource<Void> result) {
        result.trySetResult(null);
    }
}
