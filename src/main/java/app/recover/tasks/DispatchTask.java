/*
 * Runs one deferred action chosen by an int code, with each case casting the two stored objects to
 * what it needs. Code 0 posts a UiTask to the main looper after a random delay, and that task
 * writes the install profile. Code 1 forwards a search callback. Code 2 fans a constraint
 * tracker's state out to listeners. Code 3 closes the disclaimer dialog and shows an interstitial
 * through the shared AdManager. Code 4 hands a notification to the listener, and any other code
 * runs a callable into a completer. The static RecoverAppController flags and AdManager.instance
 * are shared with UiTask, which resets and lazily creates them the same way.
 */
package app.recover.tasks;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.ads.AdManager;

import com.app.recover.activities.DisclaimerActivity;
import com.app.recover.activities.RecoverAppController;
import kotlin.jvm.internal.Intrinsics;

import concurrent.DelegatingScheduledFuture;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import app.listeners.DialogCallback;
import app.listeners.WhatsAppNotificationListener;

import androidx.work.impl.constraints.ConstraintListener;

import search.SearchController;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;

/**
 * Runnable whose type picks one of six actions on the two stored objects; the casts in each case
 * set what first and second must hold.
 */
public final class DispatchTask implements Runnable {

    /**
     * Chooses the switch case in run; codes 0 to 4 are named cases and every other value, negative
     * ones included, falls to the callable branch.
     */
    public final int type;
    /**
     * Its required type depends on type, for example a Callable when type is outside 0 to 4; a
     * mismatch only shows as a ClassCastException once run executes.
     */
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override 
    public final void run() {
        switch (this.type) {
            case 0:
                final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.first;
                final Context context = (Context) this.second;
                // The initializer is only checked for null; the work posted below uses the context
                // alone.
                Objects.requireNonNull(initializer);
                // On API 28 and up the handler is asynchronous, so its messages are not held back
                // by sync barriers on the main looper; older versions use a plain main-looper
                // handler.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0 to 999, so the delay runs from 5000 to 5999 ms; a draw of
                // 250, for example, posts the task after 5250 ms.
                final int delay = new Random().nextInt(Math.max(1000, 1)) + 5000;
                handler.postDelayed(new UiTask(context, 0), delay);
                return;
            case 1:
                final SearchController controller = (SearchController) this.first;
                final String query = (String) this.second;
                // The query is checked for null but not passed on, since onQuery takes no
                // arguments.
                Intrinsics.checkNotNullParameter(query, "$query");

                controller.callback.onQuery();
                return;
            case 2:
                final Iterable listenersList = (List) this.first;
                final ConstraintTracker tracker = (ConstraintTracker) this.second;
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                // Every listener gets the same tracker event in list order; a listener that
                // throws stops the rest from being called.
                final Iterator iterator = listenersList.iterator();
                while (iterator.hasNext()) {
                    ((ConstraintListener) iterator.next()).onConstraintChanged(tracker.getState());
                }
                return;
            case 3:
                final Dialog dialog = (Dialog) this.first;
                final DisclaimerActivity disclaimerActivity = (DisclaimerActivity) this.second;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // Clears both shared ad flags before the next ad is requested, as UiTask does on
                // the loading and premium screens.
                RecoverAppController.useShortDelay = false;
                RecoverAppController.isLoadingAdShown = false;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Creates the shared AdManager on first use, bound to this activity; later runs
                // reuse the existing instance even if it was built with another activity.
                if (AdManager.instance == null) {
                    AdManager.instance = new AdManager(disclaimerActivity);
                }
                AdManager adManager = AdManager.instance;
                if (adManager != null) {
                    // Shows the interstitial under the placement label Disclaimer, with a
                    // DialogCallback of code 1 for this activity as the callback.
                    adManager.showInterstitial(disclaimerActivity, false, "Disclaimer", new DialogCallback(disclaimerActivity, 1));
                    return;
                }
                return;
            case 4:
                // A posted notification, read off the main thread by the listener.
                WhatsAppNotificationListener.process((StatusBarNotification) this.first, (WhatsAppNotificationListener) this.second);
                return;
            // Default case: runs the callable and completes the completer, which must be a
            // DelegatingScheduledFuture.Completer or the cast throws.
            default:
                final Callable callable = (Callable) this.first;
                final DelegatingScheduledFuture.Completer completer = (DelegatingScheduledFuture.Completer) this.second;
                // Only Exception is caught, so an Error thrown by call leaves run without
                // completing the completer either way.
                try {
                    final Object result = callable.call();
                    completer.set(result);
                } catch (final Exception exception) {
                    completer.setException(exception);
                }
                return;
        }
    }
}
