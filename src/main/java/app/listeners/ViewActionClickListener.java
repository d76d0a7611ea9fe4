package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import ads.CoroutineStarter;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.activities.SwipeActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import coroutines.DispatcherSet;
import coroutines.Scopes;
import app.recover.deleted.DeletedFile;
import databinding.DeletedContainerBinding;
import databinding.FragmentRecoveredFilesBinding;
import databinding.ImagesBinding;
import dispatch.MainDispatcher;
import app.fragments.DeletedChildFragment;
import app.fragments.ImagesFragment;
import app.purchase.Analytics;

import java.util.ArrayList;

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
                com.bumptech.glide.manager.b_2.m(deletedContainerActivity, "this$0");
                deletedContainerActivity.clearSelectedTab();
                DeletedContainerBinding deletedContainerBinding = deletedContainerActivity.binding;
                if (deletedContainerBinding == null) {
                    com.bumptech.glide.manager.b_2.r("binding");
                    throw null;
                }
                TextView tabText = deletedContainerBinding.tabText;
                View view2 = deletedContainerBinding.viewMedia;
                com.bumptech.glide.manager.b_2.l(view2, "binding.viewMedia");
                // Moves the tab highlight to the media tab, then shows page 1 of the pager.
                deletedContainerActivity.selectTab(tabText, view2);
                DeletedContainerBinding deletedContainerBinding2 = deletedContainerActivity.binding;
                if (deletedContainerBinding2 == null) {
                    com.bumptech.glide.manager.b_2.r("binding");
                    throw null;
                }
                deletedContainerBinding2.viewPager.setCurrentItem(1);
                Analytics.logEvent(deletedContainerActivity, "Media ");
                return;
            case 1:
                Activity swipeActivity = (SwipeActivity) target;
                int i = SwipeActivity.INIT_FLAG;
                com.bumptech.glide.manager.b_2.m(swipeActivity, "this$0");
                swipeActivity.finish();
                return;
            case 2:
                DeletedChildFragment deletedChildFragment = (DeletedChildFragment) target;
                DeletedChildFragment.Companion companion2 = DeletedChildFragment.Companion;
                com.bumptech.glide.manager.b_2.m(deletedChildFragment, "this$0");
                // Toggles select-all: the icon, isSelectAll, isArrayFilled and every item's
                // isSelected change together.
                if (!deletedChildFragment.isSelectAll) {
                    deletedChildFragment.isSelectAll = true;
                    FragmentRecoveredFilesBinding fragmentRecoveredFilesBinding = deletedChildFragment.binding;
                    com.bumptech.glide.manager.b_2.j(fragmentRecoveredFilesBinding);
                    fragmentRecoveredFilesBinding.selectAllIcon.setImageResource(R.drawable.ic_baseline_check_box_24);
                    deletedChildFragment.isArrayFilled = true;
                    int i2 = 0;
                    while (true) {
                        ArrayList<DeletedFile> arrayList = deletedChildFragment.arrList;
                        // arrList is checked for null on each pass; a null list ends in an
                        // exception.
                        if (arrayList == null) {
                            com.bumptech.glide.manager.b_2.r("arrList");
                            throw null;
                        }
                        if (i2 >= arrayList.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> arrayList2 = deletedChildFragment.arrList;
                        if (arrayList2 == null) {
                            com.bumptech.glide.manager.b_2.r("arrList");
                            throw null;
                        }
                        arrayList2.get(i2).isSelected = true;
                        i2++;
                    }
                } else {
                    FragmentRecoveredFilesBinding fragmentRecoveredFilesBinding2 = deletedChildFragment.binding;
                    com.bumptech.glide.manager.b_2.j(fragmentRecoveredFilesBinding2);
                    fragmentRecoveredFilesBinding2.selectAllIcon.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
                    deletedChildFragment.isSelectAll = false;
                    deletedChildFragment.isArrayFilled = false;
                    int i3 = 0;
                    while (true) {
                        ArrayList<DeletedFile> arrayList3 = deletedChildFragment.arrList;
                        if (arrayList3 == null) {
                            com.bumptech.glide.manager.b_2.r("arrList");
                            throw null;
                        }
                        if (i3 >= arrayList3.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> arrayList4 = deletedChildFragment.arrList;
                        if (arrayList4 == null) {
                            com.bumptech.glide.manager.b_2.r("arrList");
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
                com.bumptech.glide.manager.b_2.m(imagesFragment, "this$0");
                RecoverAppController.Companion companion3 = RecoverAppController.Companion;
                // When ads are disabled, deletion runs right away in a coroutine on the main
                // dispatcher; otherwise the user is sent to PremiumActivity.
                if (RecoverAppController.adsDisabled) {
                    DispatcherSet dispatcherSet = DispatcherSet.INSTANCE;
                    CoroutineStarter.launch(Scopes.create(MainDispatcher.dispatcher), null, new ImagesFragment.DeleteCoroutine(imagesFragment, null), 3);
                    return;
                }
                ImagesBinding imagesBinding = imagesFragment.binding;
                com.bumptech.glide.manager.b_2.j(imagesBinding);
                imagesBinding.unlockButton.performClick();
                RecoverAppController.premiumOpened = true;
                Intent intent = new Intent(imagesFragment.Y(), PremiumActivity.class);
                // 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused
                // instead of starting a second one.
                intent.setFlags(536870912);
                imagesFragment.h0(intent);
                return;
        }
    }
}
