/*
 * Click handler for the close control of an in-app purchase dialog: it logs an event named from
 * the dialog's source and dismisses the dialog without touching billing.
 */
package app.purchase;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class IapDialogCloseListener implements View.OnClickListener {
    public final Context context;
    public final String from;
    public final Dialog dialog;

    public IapDialogCloseListener(Context context, String from, Dialog dialog) {
        this.context = context;
        this.from = from;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$ctx");
        String from = this.from;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "$from");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // For from "home" the event is "iapd_cross_click_home"; the null checks above throw before
        // this if a value is null.
        Analytics.logEvent(context, "iapd_cross_click_" + from);
        dialog.dismiss();
    }
}
