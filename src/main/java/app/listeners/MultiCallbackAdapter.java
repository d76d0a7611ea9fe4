/*
 * Implements four unrelated callbacks in one class, each reading target as a different type. As a
 * Tasks continuation, it copies a task's outcome into a TaskCompletionSource. As a billing
 * purchases-query listener, it stores the results on BillingManager. As a success listener, it
 * forwards to a Kotlin function, and as a transport Transformer, it encodes a SessionEvent to
 * UTF-8 bytes. The methods share nothing but target and need no call order.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.purchase.BillingManager;
import sessions.SessionEvent;
import sessions.EventGDTLogger;
import sessions.SessionEvents;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.text.Charsets;
import com.google.android.datatransport.Transformer;

import java.util.List;
import java.util.Objects;

/**
 * One adapter for four callback interfaces; target must be the type the invoked method casts to.
 */
public final class MultiCallbackAdapter implements OnSuccessListener, PurchasesResponseListener, Continuation, Transformer {

    public final Object target;

    public MultiCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource resultSource = (TaskCompletionSource) this.target;
        // A successful task passes its result on and a failed one passes its exception; a
        // cancelled task, which has no exception, leaves the source unset here.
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
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult1");
        Intrinsics.checkNotNullParameter(list, "list");
        // Response code 0 is the billing library's OK; on any other code the stored purchases and
        // the checked flag keep their old values.
        if (billingResult.getResponseCode() == 0) {
            // Both statics are set first, so they already hold the new list when
            // refreshPurchaseState runs.
            BillingManager.purchasesChecked = true;
            BillingManager.inAppPurchases = list;
            BillingManager.refreshPurchaseState(context);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(result);
    }

    @Override
    public final Object apply(Object event) {
        EventGDTLogger eventGDTLogger = (EventGDTLogger) this.target;
        SessionEvent sessionEvent = (SessionEvent) event;
        // Only this null check uses the logger; the encoding below does not touch it.
        Objects.requireNonNull(eventGDTLogger);
        String encodedEvent = SessionEvents.SESSION_EVENT_ENCODER.encode(sessionEvent);
        Intrinsics.checkNotNullExpressionValue(encodedEvent, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: " + encodedEvent);
        // Bytes use Charsets.UTF_8, so the receiver must decode with the same charset.
        byte[] bytes = encodedEvent.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
