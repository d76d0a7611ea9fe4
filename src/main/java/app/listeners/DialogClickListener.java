/*
 * Clears a dialog-showing flag when a dialog button is pressed. Kind 0 resets isDialogShown on a
 * DisplayMediaActivity, and any other kind resets dialogShowing on a MessageListAdapter. The
 * pressed button, passed as which, is never read, so every button has the same effect.
 */
package app.listeners;

import android.content.DialogInterface;

import com.app.recover.activities.DisplayMediaActivity;
import kotlin.jvm.internal.Intrinsics;
import messagelist.MessageListAdapter;

/**
 * Dialog button listener; kind picks the handler and target must match that case's cast.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which of the click handlers below runs.
    public final int kind;
    /**
     * Cast per kind inside onClick; nothing checks the type sooner.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                DisplayMediaActivity displayMediaActivity = (DisplayMediaActivity) target;
                Intrinsics.checkNotNullParameter(displayMediaActivity, "this$0");
                displayMediaActivity.isDialogShown = false;
                return;
            default:
                MessageListAdapter messageListAdapter = (MessageListAdapter) target;
                Intrinsics.checkNotNullParameter(messageListAdapter, "this$0");
                messageListAdapter.dialogShowing = false;
                return;
        }
    }
}
