/*
 * Handles the ends of two unrelated flows. A consent-info update failure in LoadingActivity is
 * logged and ad setup goes ahead anyway. A database step for SQLiteEventStore clears the
 * dropped-event records and stamps the metrics upload time.
 */
package app.listeners;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.recover.activities.LoadingActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import transport.SQLiteEventStore;

import java.util.Arrays;
import java.util.Objects;

/**
 * The owner's type depends on the call: LoadingActivity for onConsentInfoUpdateFailure and
 * SQLiteEventStore for apply.
 */
public final class LoadingCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, SQLiteEventStore.Function {

    public final Object owner;

    public LoadingCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError consentError) {
        LoadingActivity loadingActivity = (LoadingActivity) this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingActivity, "this$0");
        String tag = loadingActivity.TAG;
        // Formats the error as code, colon, message. For example, code 2 with message "timeout"
        // logs "2: timeout".
        String message = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(consentError.getErrorCode()), consentError.getMessage()}, 2));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
        Log.w(tag, message);
        // Ads are still initialised after the failure, so loading goes on without an updated
        // consent state.
        loadingActivity.initAds();
    }

    @Override
    public final Object apply(Object value) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.owner;
        SQLiteDatabase database = (SQLiteDatabase) value;
        Objects.requireNonNull(eventStore);
        // Empties the dropped-event table first, then sets last_metrics_upload_ms to the current
        // time from wallClock.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The wall-clock millisecond value is joined straight into the SQL text as a number
        // literal.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.wallClock.getTime()).execute();
        return null;
    }
}
