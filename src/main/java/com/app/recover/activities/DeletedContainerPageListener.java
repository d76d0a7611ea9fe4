/*
 * Keeps the tab strip of DeletedContainerActivity in step with its ViewPager. When a page is
 * selected, the activity's current tab highlight is cleared and then set again: position 0 selects
 * the messages tab and position 1 the media tab. Each of these also logs an analytics event and
 * rewrites the caption under the pager. If the activity's binding is still null, an
 * UninitializedPropertyAccessException is thrown instead. Every selection, including positions
 * above 1, increments the shared RecoverAppController.pageSwitchCount.
 */
package com.app.recover.activities;

import databinding.ActivityDeletedContainerBinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.purchase.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class DeletedContainerPageListener implements ViewPager.OnPageChangeListener {
    /**
     * The owning activity; its binding field is read on each selection rather than cached here.
     */
    public final DeletedContainerActivity container;

    public DeletedContainerPageListener(DeletedContainerActivity activity) {
        this.container = activity;
    }

    /**
     * Only the selected page matters; the scroll-state and scroll-offset callbacks do nothing.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixels) {
    }

    // Highlights the tab of the selected page and updates the caption below it.
    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 change no tab or caption but still reach the counter below.
        if (position != 0) {
            if (position == 1) {
                DeletedContainerActivity activity = this.container;
                // clearSelectedTab runs before selectTab so that only the newly chosen tab ends up
                // highlighted.
                activity.clearSelectedTab();
                ActivityDeletedContainerBinding binding = activity.binding;
                if (binding != null) {
                    TextView tabText = binding.deleteText;
                    View tabView = binding.viewMedia;
                    activity.selectTab(tabText, tabView);
                    Analytics.logEvent(this.container, "Media ");
                    // The binding is read again for the caption; a null here throws just like the
                    // first check.
                    ActivityDeletedContainerBinding captionBinding = this.container.binding;
                    if (captionBinding != null) {
                        captionBinding.txtRecoveredWith.setText("Media recovered with Recovery App");
                    } else {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached and only satisfies Java's flow analysis.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            DeletedContainerActivity activity = this.container;
            // The messages tab follows the same clear-then-select order as the media tab.
            activity.clearSelectedTab();
            ActivityDeletedContainerBinding binding = activity.binding;
            if (binding != null) {
                TextView tabText = binding.messagesText;
                View tabView = binding.viewMessages;
                activity.selectTab(tabText, tabView);
                Analytics.logEvent(this.container, "User Chat");
                ActivityDeletedContainerBinding captionBinding = this.container.binding;
                if (captionBinding != null) {
                    captionBinding.txtRecoveredWith.setText("Chats recovered with Recovery App");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The count goes up once per onPageSelected call, whichever page was chosen.
        RecoverAppController.pageSwitchCount++;
    }
}
