package app.listeners;

import android.os.Build;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.activities.PermissionsActivity;

import app.recover.deleted.GalleryFilesViewModel;
import app.fragments.GalleryFragment;
import androidx.activity.result.ActivityResultCallback;
import app.purchase.AppPrefs;

/**
 * The owner's type depends on the interface method called; each method casts it to the type it
 * expects.
 */
public final class CrashlyticsCallbacks implements ActivityResultCallback<Boolean>, SwipeRefreshLayout.OnRefreshListener {

    public final Object owner;

    public CrashlyticsCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onRefresh() {
        GalleryFragment galleryFragment = (GalleryFragment) this.owner;
        GalleryFragment.Companion companion = GalleryFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
        GalleryFilesViewModel galleryFilesViewModel = galleryFragment.savedStatusesViewModel;
        if (galleryFilesViewModel != null) {
            androidx.fragment.app.FragmentActivity activity = galleryFragment.requireActivity();
            AppPrefs appPrefs = galleryFragment.pre;
            kotlin.jvm.internal.Intrinsics.checkNotNull(appPrefs);
            galleryFilesViewModel.loadGalleryFiles(activity, appPrefs.getWhatsAppType());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("savedStatusesViewModel");
            throw null;
        }
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        PermissionsActivity permissionsActivity = (PermissionsActivity) this.owner;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PermissionsActivity.Companion companion = PermissionsActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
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
