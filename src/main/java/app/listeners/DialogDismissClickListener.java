/*
 * Handles clicks in one of two ways, chosen by kind. Kind 0 treats owner as a MainActivity and
 * argument as a Dialog, logs a review-popup close event and dismisses the dialog. Any other kind
 * treats owner as a Snackbar and argument as the listener it wraps. If owner and argument don't
 * match the kind, the casts throw ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.purchase.Analytics;
import com.app.recover.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.util.Objects;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DialogDismissClickListener(Object owner, Object argument, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.owner;
                Dialog dialog = (Dialog) this.argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Analytics.logEvent(activity, "Review_Popup_Cross");
                dialog.dismiss();
                break;
            default:
                // Every kind other than 0 lands here, so kind 1 and kind 7 behave the same.
                BaseTransientBottomBar snackbar = (Snackbar) this.owner;
                View.OnClickListener listener = (View.OnClickListener) this.argument;
                // Throws NullPointerException before the wrapped listener runs if owner is null.
                Objects.requireNonNull(snackbar);
                // The user's action runs first, then the bar is dismissed.
                listener.onClick(view);
                snackbar.dismiss();
                break;
        }
    }
}
