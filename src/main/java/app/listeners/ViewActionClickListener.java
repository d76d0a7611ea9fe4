/*
 * One click listener shared by four screens, chosen by kind. Kind 0 moves DeletedContainerActivity
 * to its media tab, 1 finishes SwipeActivity, 2 toggles select-all in DeletedChildFragment, and
 * any other value either saves the selected statuses or opens PremiumActivity from ImagesFragment.
 * The target is cast per kind, so the pair must match. Changes go to the target's own fields and
 * to RecoverAppController's static flags.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.BuildersKt;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.activities.SwipeActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import app.recover.deleted.DeletedFile;
import databinding.ActivityDeletedContainerBinding;
import databinding.FragmentDeletedFragmentChildBinding;
import databinding.FragmentImagesBinding;
import kotlinx.coroutines.CoroutineStart;
import app.fragments.DeletedChildFragment;
import app.fragments.ImagesFragment;
import app.fragments.SaveDataCoroutine;
import app.purchase.Analytics;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

public final class ViewActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DeletedContainerActivity deletedContainerActivity = (DeletedContainerActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletedContainerActivity, "this$0");
                // The previous tab styling is cleared first, then deleteText and viewMedia are
                // marked as selected, so only one tab looks active.
                deletedContainerActivity.clearSelectedTab();
                ActivityDeletedContainerBinding deletedContainerBinding = deletedContainerActivity.binding;
                if (deletedContainerBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tabText = deletedContainerBinding.deleteText;
                View mediaIndicator = deletedContainerBinding.viewMedia;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaIndicator, "binding.viewMedia");
                deletedContainerActivity.selectTab(tabText, mediaIndicator);
                ActivityDeletedContainerBinding pagerBinding = deletedContainerActivity.binding;
                if (pagerBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Moves the pager to page index 1, the page that matches the tab just highlighted.
                pagerBinding.viewPager.setCurrentItem(1);
                Analytics.logEvent(deletedContainerActivity, "Media ");
                return;
            case 1:
                Activity swipeActivity = (SwipeActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swipeActivity, "this$0");
                swipeActivity.finish();
                return;
            case 2:
                DeletedChildFragment deletedChildFragment = (DeletedChildFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletedChildFragment, "this$0");
                // isSelectAll flips on each tap. For example, with 3 items the first tap sets the
                // checked icon, isArrayFilled and all 3 isSelected flags, and the next tap sets
                // the blank icon and clears all of them.
                if (!deletedChildFragment.isSelectAll) {
                    deletedChildFragment.isSelectAll = true;
                    FragmentDeletedFragmentChildBinding fragmentRecoveredFilesBinding = deletedChildFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentRecoveredFilesBinding);
                    fragmentRecoveredFilesBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
                    deletedChildFragment.isArrayFilled = true;
                    int index = 0;
                    while (true) {
                        // arrList is read again on each pass. If it was never assigned, this
                        // throws UninitializedPropertyAccessException before any item changes.
                        ArrayList<DeletedFile> items = deletedChildFragment.arrList;
                        if (items == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        if (index >= items.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> itemList = deletedChildFragment.arrList;
                        if (itemList == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        itemList.get(index).isSelected = true;
                        index++;
                    }
                } else {
                    FragmentDeletedFragmentChildBinding fragmentRecoveredFilesBinding = deletedChildFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentRecoveredFilesBinding);
                    fragmentRecoveredFilesBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
                    deletedChildFragment.isSelectAll = false;
                    deletedChildFragment.isArrayFilled = false;
                    int index = 0;
                    while (true) {
                        ArrayList<DeletedFile> items = deletedChildFragment.arrList;
                        if (items == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        if (index >= items.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> itemList = deletedChildFragment.arrList;
                        if (itemList == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        itemList.get(index).isSelected = false;
                        index++;
                    }
                }
                // Runs after either branch so the rows redraw with their new check state.
                deletedChildFragment.notifyAdapter();
                return;
            default:
                ImagesFragment imagesFragment = (ImagesFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                // When ads are disabled, the selected statuses are saved right away in a coroutine on
                // the main dispatcher; otherwise the user is sent to PremiumActivity.
                if (RecoverAppController.adsDisabled) {
                    // A new scope is built for each click and a fresh Ref.IntRef starts at 0. The
                    // coroutine is scheduled at once with the default start.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDataCoroutine(imagesFragment, new Ref.IntRef(), null));
                    return;
                }
                FragmentImagesBinding imagesBinding = imagesFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(imagesBinding);
                // Simulated tap on the cross button, which runs that button's own click listener
                // before PremiumActivity opens.
                imagesBinding.crossBtn.performClick();
                // Set before the activity starts, so the flag is already true when PremiumActivity
                // is created.
                RecoverAppController.premiumOpened = true;
                Intent intent = new Intent(imagesFragment.requireContext(), PremiumActivity.class);
                // With SINGLE_TOP, a PremiumActivity already on top of the task is reused instead
                // of a second copy being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                imagesFragment.startActivity(intent);
                return;
        }
    }
}
