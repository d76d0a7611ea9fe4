/*
 * Dispatches one click handler across four targets by kind. Kind 0 logs a close event and finishes
 * the in-app purchase screen. Kind 1 opens CustomerSupportActivity as single-top. Kind 2
 * highlights page 2, the voice tab, of the deleted-items pager. Remaining kinds, negative ones
 * included, toggle a date picker's input mode.
 */
package app.listeners;

import android.content.Intent;

import app.fragments.DeletedParentFragment;
import app.purchase.Analytics;
import databinding.FragmentDeletedBinding;
import com.app.recover.activities.CustomerSupportActivity;
import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.activities.StatusSaverActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Shared by several screens: the kind picks the branch, and the target must match that branch's
 * cast. Any kind above 2 takes the date-picker branch.
 */
public final class SwitchClickListener2 implements android.view.View.OnClickListener {
  /**
   * Cast on each click to the type the kind expects, so a mismatch surfaces only as a
   * ClassCastException when clicked.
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
        StatusSaverActivity activity = (StatusSaverActivity) target;
        Intent intent = new Intent(activity, CustomerSupportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        return;
      }
      case 2: {
        // Selects the voice tab
        DeletedParentFragment fragment = (DeletedParentFragment) target;
        // Called before the voice icon and label are set, so the tab styling is reset first and
        // this tab's styling is applied last.
        fragment.resetTabIcons();
        FragmentDeletedBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        binding.viewPager.setCurrentItem(2);
        FragmentDeletedBinding iconBinding = fragment.binding;
        Intrinsics.checkNotNull(iconBinding);
        iconBinding.deletedLayout.idVoice.setImageResource(R.drawable.ic_voice_selected);
        FragmentDeletedBinding labelBinding = fragment.binding;
        Intrinsics.checkNotNull(labelBinding);
        labelBinding.deletedLayout.idTxtVoice.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
        return;
      }
      default: {
        // Switches the date picker between calendar and text input
        datepicker.DatePickerInternals picker = (datepicker.DatePickerInternals) target;
        // The confirm button is enabled from the selection's completeness before the mode
        // switches, so an incomplete selection leaves it disabled.
        picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
        picker.headerToggleButton.toggle();
        // Flips the mode: 1 becomes 0, and 0 or any other value becomes 1, so a value of 2 ends up
        // as 1.
        picker.inputMode = picker.inputMode == 1 ? 0 : 1;
        picker.updateToggleContentDescription(picker.headerToggleButton);
        picker.startPickerFragment();
        return;
      }
    }
  }

  public SwitchClickListener2(Object target, int kind) {
    this.target = target;this.kind = kind;
  }
}
