package com.app.recover.activities;

import databinding.DeletedContainerBinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.purchase.Analytics;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the tab highlight and caption of DeletedContainerActivity in step with its pager.
 */
public final class DeletedContainerPageListener implements ViewPager.OnPageChangeListener {
    public final DeletedContainerActivity container;

    public DeletedContainerPageListener(DeletedContainerActivity activity) {
        this.container = activity;
    }

    /**
     * Only page selection matters here; scroll state and offset callbacks do nothing.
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
        // Page 0 is chats and page 1 is media. Any other index changes no tab but is still counted
        // below.
        if (position != 0) {
            if (position == 1) {
                DeletedContainerActivity deletedContainerActivity = this.container;
                DeletedContainerActivity.Companion companion = DeletedContainerActivity.Companion;
                // The current highlight is cleared before the new tab is marked.
                deletedContainerActivity.clearSelectedTab();
                DeletedContainerActivity deletedContainerActivity2 = this.container;
                DeletedContainerBinding deletedContainerBinding = deletedContainerActivity2.binding;
                // The activity must assign its binding before the first page change, or this path
                // throws.
                if (deletedContainerBinding != null) {
                    TextView textView = deletedContainerBinding.deleteText;
                    View view = deletedContainerBinding.viewMedia;
                    Intrinsics.checkNotNullExpressionValue(view, "binding.viewMedia");
                    deletedContainerActivity2.selectTab(textView, view);
                    Analytics.logEvent(this.container, "Media ");
                    DeletedContainerBinding deletedContainerBinding2 = this.container.binding;
                    if (deletedContainerBinding2 != null) {
                        deletedContainerBinding2.txtRecoveredWith.setText("Media recovered with Recovery App");
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            DeletedContainerActivity deletedContainerActivity3 = this.container;
            DeletedContainerActivity.Companion companion2 = DeletedContainerActivity.Companion;
            deletedContainerActivity3.clearSelectedTab();
            DeletedContainerActivity deletedContainerActivity4 = this.container;
            DeletedContainerBinding deletedContainerBinding3 = deletedContainerActivity4.binding;
            if (deletedContainerBinding3 != null) {
                TextView textView2 = deletedContainerBinding3.messagesText;
                View view2 = deletedContainerBinding3.viewMessages;
                Intrinsics.checkNotNullExpressionValue(view2, "binding.viewMessages");
                deletedContainerActivity4.selectTab(textView2, view2);
                Analytics.logEvent(this.container, "User Chat");
                DeletedContainerBinding deletedContainerBinding4 = this.container.binding;
                if (deletedContainerBinding4 != null) {
                    deletedContainerBinding4.txtRecoveredWith.setText("Chats recovered with Recovery App");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Incremented on every selection, including indices other than 0 and 1.
        RecoverAppController.pageSwitchCount++;
    }
}
