/*
 * Serves five screens with one click handler chosen by kind. Kinds 0, 2 and 3 close or back out of
 * a screen, and 0 and 2 log an analytics event first. Kind 1 gates the status-saver entry. Missing
 * permissions are requested first. On newer Android, a missing folder grant then opens the folder
 * picker. Only after both checks, and once per lock, does InstructionsActivity start with the code
 * for the next screen. Remaining kinds highlight the documents tab of the deleted-items pager.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;

import app.fragments.DeletedParentFragment;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.recover.monitor.StatusFiles;
import databinding.FragmentDeletedBinding;
import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.activities.InstructionsActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.PermissionsActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.activities.StatusSaverActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.app.recover.storage.SafFileCopier;

import java.util.Arrays;

/**
 * One listener serves several screens: the kind picks the branch, and the target must be the
 * type that branch casts to. Kind 4 or above selects the documents tab.
 */
public final class NavigationClickListener implements android.view.View.OnClickListener {
  /**
   * Cast on every click to the type its kind expects; a mismatch throws ClassCastException at
   * click time.
   */
  public final Object target;

  public final int kind;

  @java.lang.Override()
  public final void onClick(android.view.View view) {
    switch (kind) {
      case 0: {
        IAPInsideActivity activity = (IAPInsideActivity) target;
        Analytics.logEvent(activity, "EX_inside_premium_screen_close");
        activity.finishAndResetFlag();
        return;
      }
      case 1: {
        MainActivity activity = (MainActivity) target;
        // A static counter, incremented on every kind-1 tap, including taps that end in a
        // permission request or the folder picker.
        RecoverAppController.clickCount++;
        String[] permissions = PermissionsActivity.requiredPermissions;
        if (!activity.hasAllPermissions(activity, Arrays.copyOf(permissions, permissions.length))) {
          // Request code 10 identifies this request in the activity's permission result callback.
          ActivityCompat.requestPermissions(activity, permissions, 10);
        } else {
          // Above Android 10 the status folder needs granted folder access
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (!SafFileCopier.Companion.hasAccess(activity, StatusFiles.statusTreeUri)) {
              // Returns before clickLocked is set, so a tap after the grant can still proceed.
              activity.openMediaFolder(activity);
              return;
            }
          }
          // clickLocked is set here and never cleared by this listener, so repeated taps start at
          // most one InstructionsActivity until something else resets it.
          if (!activity.clickLocked) {
            activity.clickLocked = true;
            Analytics.logEvent(activity, "Main_wa_status");
            AppPrefs pref = activity.pref;
            pref.setWhatsAppType("WhatsApp");
            StatusFiles.useMainDirectory = true;
            Intent intent = new Intent(activity, InstructionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // "02" is the code NextScreenClickListener maps to StatusSaverActivity.
            intent.putExtra("NEXT_SCREEN", "02");
            activity.startActivity(intent);
          }
        }
        return;
      }
      case 2: {
        PremiumActivity activity = (PremiumActivity) target;
        Analytics.logEvent(activity, "EX_splash_premium_screen_close");
        activity.routeAfterSplash();
        return;
      }
      case 3: {
        StatusSaverActivity activity = (StatusSaverActivity) target;
        activity.onBackPressed();
        return;
      }
      default: {
        // Selects the documents tab
        DeletedParentFragment fragment = (DeletedParentFragment) target;
        // resetTabIcons runs first, then pager page 3 and the documents icon and label are given
        // their selected look; negative kinds also reach this branch.
        fragment.resetTabIcons();
        FragmentDeletedBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.viewPager.setCurrentItem(3);
        FragmentDeletedBinding iconBinding = fragment.binding;
        Intrinsics.checkNotNull(iconBinding);
        iconBinding.deletedLayout.idDocuments.setImageResource(R.drawable.ic_doc_selected);
        FragmentDeletedBinding labelBinding = fragment.binding;
        Intrinsics.checkNotNull(labelBinding);
        labelBinding.deletedLayout.idTxtDocuments.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        return;
      }
    }
  }

  public NavigationClickListener(Object target, int kind) {
    this.target = target;this.kind = kind;
  }
}
