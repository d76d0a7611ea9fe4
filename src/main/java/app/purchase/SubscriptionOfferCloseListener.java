/*
 * Click handler for the close control of a subscription offer dialog: it logs a close event named
 * after the screen type, dismisses the dialog and then runs the caller's callable.
 */
package app.purchase;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class SubscriptionOfferCloseListener implements View.OnClickListener {
    public final Context context;
    public final String offerScreenType;
    public final Dialog dialog;
    public final Callable callback;

    public SubscriptionOfferCloseListener(Context context, String offerScreenType, Dialog dialog, Callable callable) {
        this.context = context;
        this.offerScreenType = offerScreenType;
        this.dialog = dialog;
        this.callback = callable;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_showIAPSubscriptionOfferDialog");
        String offerScreenType = this.offerScreenType;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(offerScreenType, "$offerScreenType");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Callable callable = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callable, "$callbackMethod");
        // With offerScreenType "exit" the event is "offer_exit_cross_click".
        Analytics.logEvent(context, "offer_" + offerScreenType + "_cross_click");
        // Dismissing before the callable means the dialog is already closing when the follow-up
        // runs.
        dialog.dismiss();
        try {
            // Exceptions from the callable are printed and swallowed, and its return value is
            // ignored.
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
