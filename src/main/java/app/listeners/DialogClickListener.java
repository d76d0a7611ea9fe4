package app.listeners;

import android.content.DialogInterface;

import com.app.recover.activities.DisplayMediaActivity;
import kotlin.jvm.internal.Intrinsics;
import messagelist.MessageListAdapter;

/**
 * Dialog button listener; getter_type picks the handler and context must match that case's cast.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    // Selects which of the click handlers below runs.
    public final int getter_type;
    public final Object context;

    public DialogClickListener(Object obj, int i) {
        this.getter_type = i;
        this.context = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.getter_type;
        Object obj = this.context;
        switch (i2) {
            case 0:
                DisplayMediaActivity displayMediaActivity = (DisplayMediaActivity) obj;
                int i3 = DisplayMediaActivity.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(displayMediaActivity, "this$0");
                // Only clears the dialog flag so another dialog may be shown; the dialog's own
                // dismissal is left to the platform.
                displayMediaActivity.isDialogShown = false;
                return;
            default:
                MessageListAdapter mediaSelectionHelper = (MessageListAdapter) obj;
                Intrinsics.checkNotNullParameter(mediaSelectionHelper, "this$0");
                mediaSelectionHelper.dialogShowing = false;
                return;
        }
    }
}
