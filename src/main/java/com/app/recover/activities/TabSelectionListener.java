/*
 * Keeps the status-saver pager in step with the tab bar: selecting a tab moves the view pager to
 * that tab's position and increments a shared click counter, while reselecting or unselecting a
 * tab does nothing.
 */
package com.app.recover.activities;

import com.google.android.material.tabs.TabLayout;

import databinding.ActivityStatusSaverBinding;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final StatusSaverActivity activity;

    public TabSelectionListener(StatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ActivityStatusSaverBinding binding = this.activity.binding;
        // Binding must be assigned before any tab is selected; when it is still null, the Kotlin
        // uninitialized-property exception is thrown.
        if (binding != null) {
            binding.viewPager.setCurrentItem(tab.getPosition());
            // Counts only real selections, because a reselect does not reach this method.
            RecoverAppController.clickCount++;
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
