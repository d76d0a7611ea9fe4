/*
 * Click handler for the close control of a one-product offer dialog: it logs the close event,
 * dismisses the dialog and then runs the caller's callable, so follow-up work starts once the
 * dialog is closing.
 */
package app.purchase;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class ProductOfferCloseListener implements View.OnClickListener {
    public final Context context;
    public final Dialog dialog;
    /**
     * Raw Callable; its return value is ignored.
     */
    public final Callable callback;

    public ProductOfferCloseListener(Context context, Dialog dialog, Callable callable) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callable;
    }

    @Override
    public final void onClick(View v) {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_showIAPProductOfferDialog");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Callable callable = this.callback;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callable, "$callbackMethod");
        Analytics.logEvent(context, "offer_life_time_cross_click");
        dialog.dismiss();
        try {
            // Any exception from the callable is printed and swallowed, so the click does not fail
            // because of it.
            callable.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
