/*
 * Click handler for the purchase button of an in-app purchase dialog. It logs an analytics event
 * tagged with the dialog's source and starts the purchase flow for BillingManager.monthlyProduct
 * when that product is loaded, or shows a connection toast otherwise. It then dismisses the
 * dialog.
 */
package app.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

public final class IapDialogButtonListener implements View.OnClickListener {
    public final Context context;
    public final String from;
    public final Dialog dialog;

    public IapDialogButtonListener(Context context, String from, Dialog dialog) {
        this.context = context;
        this.from = from;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        // These checks throw before anything is logged or dismissed if a captured value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$ctx");
        String from = this.from;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(from, "$from");
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        try {
            Analytics.logEvent(context, "iapd_btn_click_" + from);
            BillingManager manager = BillingManager.instance;
            // ProductsFetchListener fills this when details for recover.weekly.purchase_7trial
            // arrive; while it is null the toast is shown instead.
            com.android.billingclient.api.ProductDetails product = BillingManager.monthlyProduct;
            if (product == null) {
                // Casting a context that is not an Activity throws ClassCastException, which the
                // catch below logs.
                Toast.makeText((Activity) context, "Please check your Internet Connection and Restart the Application", Toast.LENGTH_LONG).show();
            } else {
                manager.launchPurchaseFlow((Activity) context, product);
            }
        } catch (RuntimeException re) {
            Log.e("TAG", "Exception : " + re.getMessage());
            re.printStackTrace();
        }
        // Runs after the try, so the dialog closes whether the flow launched, the toast showed or
        // a RuntimeException was logged.
        dialog.dismiss();
    }
}
