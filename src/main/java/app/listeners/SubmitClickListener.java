package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.app.recover.activities.CustomerSupportActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

/**
 * Submit on the support screen: thanks the user and closes the screen, back to where support was
 * opened from. Kind 0 is the only kind the support screen sets.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final CustomerSupportActivity activity;
    public final int kind;

    public SubmitClickListener(CustomerSupportActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Shown before finish. LENGTH_LONG keeps the toast on screen after the activity has
        // closed.
        Toast.makeText(activity, R.string.support_submitted, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
