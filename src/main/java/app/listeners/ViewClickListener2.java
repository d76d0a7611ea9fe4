/*
 * Handles three kinds of clicks. Kind 0 logs a close event and leaves an in-app purchase screen
 * through IAPInsideActivity.finishAndResetFlag. Kind 1 moves a DeletedParentFragment's pager to
 * the page paired with its video tab and highlights that tab. Any other kind empties the text
 * field of a ClearTextEndIconDelegate and refreshes its icon. Each handler works only through the
 * public fields and methods of its target.
 */
package app.listeners;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentDeletedBinding;
import app.fragments.DeletedParentFragment;
import app.purchase.Analytics;
import androidx.core.content.ContextCompat;
import textfield.ClearTextEndIconDelegate;

/**
 * Click listener; kind picks the handler and target must match that case's cast.
 */
public final class ViewClickListener2 implements View.OnClickListener {

    // Selects which of the click handlers below runs.
    public final int kind;
    public final Object target;

    public ViewClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IAPInsideActivity iapInsideActivity = (IAPInsideActivity) target;
                Intrinsics.checkNotNullParameter(iapInsideActivity, "this$0");
                // The event is logged before finishing, so it is recorded even though the screen
                // closes.
                Analytics.logEvent(iapInsideActivity, "EX_inside_premium_screen_close");
                iapInsideActivity.finishAndResetFlag();
                return;
            case 1:
                DeletedParentFragment deletedParentFragment = (DeletedParentFragment) target;
                Intrinsics.checkNotNullParameter(deletedParentFragment, "this$0");
                // Tab icons are reset first and the video tab is marked afterwards, so the reset
                // cannot overwrite the video tab's selected look.
                deletedParentFragment.resetTabIcons();
                FragmentDeletedBinding tabsBinding = deletedParentFragment.binding;
                Intrinsics.checkNotNull(tabsBinding);
                // Index 1 is the page that goes with the video icon and label set below.
                tabsBinding.viewPager.setCurrentItem(1);
                tabsBinding.deletedLayout.idVideo.setImageResource(R.drawable.ic_video_selected);
                // requireContext throws IllegalStateException if the fragment is detached when
                // clicked.
                tabsBinding.deletedLayout.idTxtVideo.setTextColor(ContextCompat.getColor(deletedParentFragment.requireContext(), R.color.white));
                return;
            default:
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) target;
                // With no edit text the icon state is not refreshed.
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clears the field's existing Editable in place; a null Editable is
                        // skipped, but the icon state is still refreshed.
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    return;
                }
                return;
        }
    }
}
