package app.listeners;

import app.fragments.DeletedParentFragment;
import app.purchase.Analytics;
import databinding.FragmentDeletedBinding;
import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.ShowClickedActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * One listener class serves several screens. The kind picks the branch, and the target must be
 * the type that branch casts to, or the click throws ClassCastException. Any kind other than 0
 * to 2 takes the tab branch.
 */
public final class ShowClickedBackListener implements android.view.View.OnClickListener {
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
        String packageName = activity.getPackageName();
        // Starts whatever intent buildIntent makes from this app's package name and
        // WhatsAppNotificationListener.
        activity.startActivity(activity.buildIntent(packageName, WhatsAppNotificationListener.class));
        return;
      }
      case 2: {
        ShowClickedActivity activity = (ShowClickedActivity) target;
        activity.onBackPressed();
        return;
      }
      default: {
        // Selects the images tab
        DeletedParentFragment fragment = (DeletedParentFragment) target;
        // Runs before the styling below, so the images tab's icon and colour are applied last.
        fragment.resetTabIcons();
        FragmentDeletedBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Page 0 is images; the voice and documents listeners use pages 2 and 3.
        binding.viewPager.setCurrentItem(0);
        FragmentDeletedBinding iconBinding = fragment.binding;
        Intrinsics.checkNotNull(iconBinding);
        iconBinding.deletedLayout.idImg.setImageResource(R.drawable.ic_images_selected);
        FragmentDeletedBinding labelBinding = fragment.binding;
        Intrinsics.checkNotNull(labelBinding);
        labelBinding.deletedLayout.idTxtImg.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        return;
      }
    }
  }

  public ShowClickedBackListener(Object target, int kind) {
    this.target = target;this.kind = kind;
  }
}
