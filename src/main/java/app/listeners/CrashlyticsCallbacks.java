/*
 * Bundles four unrelated callbacks behind a single owner Object whose type depends on which
 * interface method is called. These are a Task continuation for SessionReportingCoordinator, a
 * swipe-to-refresh handler for GalleryFragment, a cursor function for SQLiteEventStore and a
 * permission-result callback for PermissionsActivity. Each method casts owner to its own type, so
 * creating the object with one owner and calling another method fails with ClassCastException.
 */
package app.listeners;

import android.Manifest;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.activities.PermissionsActivity;

import app.recover.deleted.GalleryFilesViewModel;
import app.fragments.GalleryFragment;
import logging.Logger;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import reports.CrashlyticsReportWithSessionId;
import reports.SessionReportingCoordinator;
import androidx.activity.result.ActivityResultCallback;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import transport.SQLiteEventStore;
import app.purchase.AppPrefs;

import java.io.File;
import java.util.Objects;

public final class CrashlyticsCallbacks implements ActivityResultCallback<Boolean>, SwipeRefreshLayout.OnRefreshListener, SQLiteEventStore.Function, Continuation {

    public final Object owner;

    public CrashlyticsCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(Task task) {
        // The cast checks the owner's type, and requireNonNull rejects a null owner, even though
        // the coordinator is not used afterwards.
        Objects.requireNonNull((SessionReportingCoordinator) this.owner);
        boolean enqueued;
        if (task.isSuccessful()) {
            CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
            Logger logger = Logger.DEFAULT_LOGGER;
            logger.d("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            // The report file is deleted only after a successful enqueue. If deletion fails, only
            // a warning is logged and the result stays true.
            if (reportFile.delete()) {
                logger.d("Deleted report file: " + reportFile.getPath());
            } else {
                logger.w("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        // Returns true when the report reached DataTransport, whatever happened to the file, and
        // false when the task failed.
        return Boolean.valueOf(enqueued);
    }

    @Override
    public final void onRefresh() {
        GalleryFragment galleryFragment = (GalleryFragment) this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        GalleryFilesViewModel galleryFilesViewModel = galleryFragment.savedStatusesViewModel;
        if (galleryFilesViewModel != null) {
            androidx.fragment.app.FragmentActivity hostActivity = galleryFragment.requireActivity();
            AppPrefs appPrefs = galleryFragment.prefs;
            kotlin.jvm.internal.Intrinsics.checkNotNull(appPrefs);
            // Reloads the gallery files for the type stored in prefs. prefs must be non-null and
            // savedStatusesViewModel must be initialised, or the refresh throws.
            galleryFilesViewModel.loadGalleryFiles(hostActivity, appPrefs.getWhatsAppType());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("savedStatusesViewModel");
            throw null;
        }
    }

    @Override
    public final Object apply(Object row) {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.owner;
        Cursor cursor = (Cursor) row;
        Objects.requireNonNull(eventStore);
        // Walks every row from its current position. Column 0 is read as the event id and column 1
        // as the message, and each row is recorded as dropped for MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            int eventId = cursor.getInt(0);
            String message = cursor.getString(1);
            eventStore.recordLogEventDropped(eventId, LogEventDropped.Reason.MESSAGE_TOO_OLD, message);
        }
        return null;
    }

    @Override
    public final void onActivityResult(Boolean result) {
        PermissionsActivity permissionsActivity = (PermissionsActivity) this.owner;
        boolean granted = result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
        // Nothing is done when the permission was granted or the device runs below TIRAMISU (API
        // 33), where POST_NOTIFICATIONS is not a runtime permission.
        if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        // If the system still allows a rationale, the explanation dialog is shown. Otherwise, as
        // after a permanent denial, the app's settings page opens so the user can grant it there.
        if (permissionsActivity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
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
