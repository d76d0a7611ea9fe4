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

/**
 * Dispatches by kind; target must be DeletedContainerActivity, SwipeActivity,
 * DeletedChildFragment, or ImagesFragment for any other kind.
 */
public final class ViewActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ViewActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DeletedContainerActivity deletedContainerActivity = (DeletedContainerActivity) target;
                DeletedContainerActivity.Companion companion = DeletedContainerActivity.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletedContainerActivity, "this$0");
                deletedContainerActivity.clearSelectedTab();
                ActivityDeletedContainerBinding deletedContainerBinding = deletedContainerActivity.binding;
                if (deletedContainerBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView tabText = deletedContainerBinding.deleteText;
                View view2 = deletedContainerBinding.viewMedia;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "binding.viewMedia");
                // Moves the tab highlight to the media tab, then shows page 1 of the pager.
                deletedContainerActivity.selectTab(tabText, view2);
                ActivityDeletedContainerBinding deletedContainerBinding2 = deletedContainerActivity.binding;
                if (deletedContainerBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                deletedContainerBinding2.viewPager.setCurrentItem(1);
                Analytics.logEvent(deletedContainerActivity, "Media ");
                return;
            case 1:
                Activity swipeActivity = (SwipeActivity) target;
                int i = SwipeActivity.INIT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(swipeActivity, "this$0");
                swipeActivity.finish();
                return;
            case 2:
                DeletedChildFragment deletedChildFragment = (DeletedChildFragment) target;
                DeletedChildFragment.Companion companion2 = DeletedChildFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletedChildFragment, "this$0");
                // Toggles select-all: the icon, isSelectAll, isArrayFilled and every item's
                // isSelected change together.
                if (!deletedChildFragment.isSelectAll) {
                    deletedChildFragment.isSelectAll = true;
                    FragmentDeletedFragmentChildBinding fragmentRecoveredFilesBinding = deletedChildFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentRecoveredFilesBinding);
                    fragmentRecoveredFilesBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
                    deletedChildFragment.isArrayFilled = true;
                    int i2 = 0;
                    while (true) {
                        ArrayList<DeletedFile> arrayList = deletedChildFragment.arrList;
                        // arrList is checked for null on each pass; a null list ends in an
                        // exception.
                        if (arrayList == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        if (i2 >= arrayList.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> arrayList2 = deletedChildFragment.arrList;
                        if (arrayList2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        arrayList2.get(i2).isSelected = true;
                        i2++;
                    }
                } else {
                    FragmentDeletedFragmentChildBinding fragmentRecoveredFilesBinding2 = deletedChildFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(fragmentRecoveredFilesBinding2);
                    fragmentRecoveredFilesBinding2.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
                    deletedChildFragment.isSelectAll = false;
                    deletedChildFragment.isArrayFilled = false;
                    int i3 = 0;
                    while (true) {
                        ArrayList<DeletedFile> arrayList3 = deletedChildFragment.arrList;
                        if (arrayList3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        if (i3 >= arrayList3.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> arrayList4 = deletedChildFragment.arrList;
                        if (arrayList4 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("arrList");
                            throw null;
                        }
                        arrayList4.get(i3).isSelected = false;
                        i3++;
                    }
                }
                // Refreshes the adapter once, after all items are updated.
                deletedChildFragment.notifyAdapter();
                return;
            default:
                ImagesFragment imagesFragment = (ImagesFragment) target;
                int i4 = ImagesFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                RecoverAppController.Companion companion3 = RecoverAppController.Companion;
                // When ads are disabled, the selected statuses are saved right away in a coroutine on
                // the main dispatcher; otherwise the user is sent to PremiumActivity.
                if (RecoverAppController.adsDisabled) {
                    Dispatchers dispatcherSet = Dispatchers.INSTANCE;
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveDataCoroutine(imagesFragment, new Ref.IntRef(), null));
                    return;
                }
                FragmentImagesBinding imagesBinding = imagesFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(imagesBinding);
                imagesBinding.crossBtn.performClick();
                RecoverAppController.premiumOpened = true;
                Intent intent = new Intent(imagesFragment.requireContext(), PremiumActivity.class);
                // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused
                // instead of starting a second one.
                intent.setFlags(536870912);
                imagesFragment.startActivity(intent);
                return;
        }
    }
}
