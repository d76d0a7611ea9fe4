package messaging;

import android.content.Intent;

/**
 * Stand-in for firebase-messaging's EnhancedIntentService (not served) as IntentDispatchTask uses
 * it: the service that handles one Intent.
 */
public abstract class EnhancedIntentService {

    public abstract void handleIntent(Intent intent);
}
