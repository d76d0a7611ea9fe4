package app.listeners;

import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.activities.PermissionsActivity;

import ads.ConnectorAdapter;
import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;
import breadcrumbs.BreadcrumbReceiver;
import callbacks.ValueCallback;
import connector.AnalyticsBridge;
import app.recover.deleted.GalleryFilesViewModel;
import encoding.EncodingFormat;
import events.OriginEventLogger;
import app.fragments.GalleryFragment;
import handlers.BreadcrumbSink;
import inject.DeferredValue;
import inject.ValueProvider;
import logging.CrashLog;
import metrics.DroppedEvent;
import reports.QueuedReport;
import reports.ReportCoordinator;
import result.ResultCallback;
import tasks.TaskContinuation;
import tasks.TaskResult;
import transport.EventStore;
import app.purchase.AppPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * The owner's type depends on the interface method called; each method casts it to the type it
 * expects.
 */
public final class CrashlyticsCallbacks implements ResultCallback, SwipeRefreshLayout.OnRefreshListener, EventStore.StoreFunction, ValueCallback, DeferredValue.Handler, TaskContinuation {

    public final Object owner;

    public CrashlyticsCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void handle(ValueProvider valueProvider) {
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.owner;
        Objects.requireNonNull(analyticsProxy);
        CrashLog crashLog = CrashLog.DEFAULT;
        crashLog.debug("AnalyticsConnector now available.");
        AnalyticsBridge analyticsBridge = (AnalyticsBridge) valueProvider.get();
        ConnectorAdapter connectorAdapter = new ConnectorAdapter(analyticsBridge, 17);
        AnalyticsListener analyticsListener = new AnalyticsListener();
        // Registers under the "clx" origin first and falls back to "crash"; if both fail, a
        // listener is taken as already registered.
        AnalyticsBridge.Registration registration = analyticsBridge.register("clx", analyticsListener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            registration = analyticsBridge.register("crash", analyticsListener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration == null) {
            crashLog.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
            return;
        }
        crashLog.debug("Registered Firebase Analytics listener.");
        BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        OriginEventLogger originEventLogger = new OriginEventLogger(connectorAdapter);
        // Pending breadcrumb handlers move to the receiver and the proxy's sources are swapped
        // inside one lock, so no handler is added in between.
        synchronized (analyticsProxy) {
            for (BreadcrumbSink breadcrumbSink : (ArrayList<BreadcrumbSink>) analyticsProxy.pendingHandlers) {
                breadcrumbReceiver.registerHandler(breadcrumbSink);
            }
            analyticsListener.breadcrumbReceiver = breadcrumbReceiver;
            analyticsListener.originReceiver = originEventLogger;
            analyticsProxy.breadcrumbSource = breadcrumbReceiver;
            analyticsProxy.eventLogger = originEventLogger;
        }
    }

    @Override
    public final Object then(TaskResult task) {
        Objects.requireNonNull((ReportCoordinator) this.owner);
        boolean z;
        if (task.isSuccessful()) {
            QueuedReport queuedReport = (QueuedReport) task.getResult();
            CrashLog crashLog = CrashLog.DEFAULT;
            crashLog.debug("Crashlytics report successfully enqueued to DataTransport: " + queuedReport.getSessionId());
            File reportFile = queuedReport.getReportFile();
            // A failed delete is only logged; the result stays true because the report was
            // enqueued.
            if (reportFile.delete()) {
                crashLog.debug("Deleted report file: " + reportFile.getPath());
            } else {
                crashLog.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void onRefresh() {
        GalleryFragment galleryFragment = (GalleryFragment) this.owner;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        com.bumptech.glide.manager.b_2.m(galleryFragment, "this$0");
        GalleryFilesViewModel galleryFilesViewModel = galleryFragment.savedStatusesViewModel;
        if (galleryFilesViewModel != null) {
            androidx.fragment.app.u_2 activity = galleryFragment.X();
            AppPrefs appPrefs = galleryFragment.pref;
            com.bumptech.glide.manager.b_2.j(appPrefs);
            galleryFilesViewModel.loadGalleryFiles(activity, appPrefs.getWhatsAppType());
        } else {
            com.bumptech.glide.manager.b_2.r("savedStatusesViewModel");
            throw null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        Cursor cursor = (Cursor) obj;
        EncodingFormat encodingFormat = EventStore.DEFAULT_ENCODING;
        Objects.requireNonNull(eventStore);
        // Each row must give the event id in column 0 and the string in column 1; every row is
        // recorded as dropped because the message was too old.
        while (cursor.moveToNext()) {
            int i = cursor.getInt(0);
            String string = cursor.getString(1);
            eventStore.recordDroppedEvent(i, DroppedEvent.Reason.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final void onResult(Object obj) {
        PermissionsActivity permissionsActivity = (PermissionsActivity) this.owner;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PermissionsActivity.Companion companion = PermissionsActivity.Companion;
        com.bumptech.glide.manager.b_2.m(permissionsActivity, "this$0");
        // Only a denied result on API 33 or higher goes on; the SDK < 23 check is covered by the
        // SDK < 33 check.
        if (booleanValue || Build.VERSION.SDK_INT < 23 || Build.VERSION.SDK_INT < 33) {
            return;
        }
        // When a rationale should be shown, the dialog explains it; otherwise the user is sent to
        // the app settings screen.
        if (permissionsActivity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            try {
                permissionsActivity.showNotificationPermissionDialog();
                return;
            } catch (RuntimeException e) {
                e.printStackTrace();
                return;
            }
        }
        permissionsActivity.openAppDetailsSettings();
    }
}
