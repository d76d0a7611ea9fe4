package app.listeners;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.BillingResult;
import com.app.recover.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.purchase.BillingManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

/**
 * One adapter for three callback interfaces; context must be the type the invoked method casts to.
 */
public final class MultiCallbackAdapter implements OnSuccessListener, PurchasesResponseListener, Continuation {

    public final Object context;

    public MultiCallbackAdapter(Object obj) {
        this.context = obj;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource resultSource = (TaskCompletionSource) this.context;
        // Copies the task outcome into resultSource; a failed task with no exception leaves
        // resultSource unset.
        if (task.isSuccessful()) {
            resultSource.setResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            resultSource.setException(task.getException());
            return null;
        }
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        Context context = (Context) this.context;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
        Intrinsics.checkNotNullParameter(list, "list");
        // 0 is the billing OK response; any other code leaves the cached purchases untouched.
        if (billingResult.getResponseCode() == 0) {
            BillingManager.purchasesChecked = true;
            BillingManager.inAppPurchases = list;
            BillingManager.refreshPurchaseState(context);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = (Function1) this.context;
        int i = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
