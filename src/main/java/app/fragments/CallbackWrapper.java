/*
 * Adapts four callback interfaces, and each method casts `wrapped` to the type its callback needs.
 * The refresh callback resets the shared selection state and reloads an ImagesFragment. The
 * product details callback stores billing results and may run a Callable. The store function marks
 * cursor rows as dropped events, and the task continuation forwards a Task's outcome to a
 * TaskCompletionSource. Only the method that matches the wrapped object's type can run; the others
 * fail on their cast.
 */
package app.fragments;

import android.database.Cursor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.activities.StatusSaverActivity;
import app.recover.deleted.StatusImagesViewModel;
import app.purchase.BillingManager;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import transport.SQLiteEventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Callable;

public final class CallbackWrapper implements SwipeRefreshLayout.OnRefreshListener, ProductDetailsResponseListener, SQLiteEventStore.Function, Continuation {

	public final Object wrapped;

	public CallbackWrapper(Object wrapped) {
		this.wrapped = wrapped;
	}

	@Override
	public final void onRefresh() {
		final ImagesFragment fragment = (ImagesFragment) wrapped;

		StatusSaverActivity.selectedCount = 0;
		StatusSaverActivity.isSelecting = false;

		StatusImagesViewModel statusImagesViewModel = fragment.model;
		statusImagesViewModel.loadFiles(fragment.requireActivity());
	}

	@Override
	public final void onProductDetailsResponse(BillingResult billingResult, List list) {
		Callable callbackMethod = (Callable) wrapped;

		BillingManager.hasSubscription = true;
		BillingManager.subscriptionProducts = list;
		// An empty list makes get(0) throw IndexOutOfBoundsException, and a list that is not an
		// ArrayList fails the cast.
		BillingManager.promoProduct = (com.android.billingclient.api.ProductDetails) ((ArrayList) list).get(0);

		boolean hasInAppPurchase = BillingManager.hasInAppPurchase;
		boolean hasSubscription = BillingManager.hasSubscription;

		// Since hasSubscription was set to true just above, the Callable runs exactly when
		// hasInAppPurchase is already true.
		hasInAppPurchase = hasInAppPurchase && hasSubscription;
		if (hasInAppPurchase) {
			try {
				callbackMethod.call();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public final Object apply(Object input) {
		SQLiteEventStore store = (SQLiteEventStore) wrapped;
		Cursor query = (Cursor) input;
		Objects.requireNonNull(store);

		// Column 0 holds the event id and column 1 the log source. Every row is recorded as
		// dropped with MAX_RETRIES_REACHED.
		while (query.moveToNext()) {
			int eventId = query.getInt(0);
			String logSource = query.getString(1);
			store.recordLogEventDropped(eventId, LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource);
		}
		return null;
	}

	@Override
	public final Object then(Task task) {
		TaskCompletionSource tcs = (TaskCompletionSource) wrapped;
		// A task that failed with no exception, such as a cancelled one, leaves the completion
		// source untouched.
		if (task.isSuccessful()) {
			tcs.setResult(task.getResult());
		} else if (task.getException() != null) {
			tcs.setException(task.getException());
		}
		return null;
	}
}
