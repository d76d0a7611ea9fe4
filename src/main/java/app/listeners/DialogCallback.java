/*
 * Runs one of two fixed follow-up actions when a dialog's Callable fires, choosing the branch by
 * the kind given to the constructor and casting the stored activity to the type that branch needs.
 */
package app.listeners;

import android.content.Intent;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.DisclaimerActivity;
import com.app.recover.activities.MainActivity;

import java.util.concurrent.Callable;

/** Kind 0 returns from {@link DeletedContainerActivity} to the main screen; any other kind continues from {@link DisclaimerActivity}. */
public final class DialogCallback implements Callable {

    public final int kind;
    public final androidx.appcompat.app.AppCompatActivity activity;

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // The cast must match the kind: kind 0 with an activity that is not a
                // DeletedContainerActivity throws ClassCastException, and the default branch
                // likewise needs a DisclaimerActivity.
                DeletedContainerActivity containerActivity = (DeletedContainerActivity) this.activity;
                Intent intent = new Intent(containerActivity, MainActivity.class);
                // SINGLE_TOP reuses a MainActivity already at the top of the stack instead of
                // starting a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                containerActivity.startActivity(intent);
                // Finishing after the start removes the container screen, so back navigation does
                // not return to it.
                containerActivity.finish();
                break;
            }
            default: {
                DisclaimerActivity disclaimerActivity = (DisclaimerActivity) this.activity;
                disclaimerActivity.continueToApp();
                break;
            }
        }
        // Both branches return null; the callable yields no value.
        return null;
    }

    public DialogCallback(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
