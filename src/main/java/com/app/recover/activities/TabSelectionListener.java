package com.app.recover.activities;

import com.google.android.material.tabs.TabLayout;

import databinding.PreferencesEditor;

/**
 * Keeps the activity's view pager on the page of the selected tab.
 */
public final class TabSelectionListener implements TabLayout.d_2 {
    public final StatusSaverActivity activity;

    public TabSelectionListener(StatusSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        com.bumptech.glide.manager.b_2.m(tab, "tab");
        PreferencesEditor preferencesEditor = this.activity.binding;
        if (preferencesEditor != null) {
            preferencesEditor.viewPager.setCurrentItem(tab.d);
            RecoverAppController.StateHolder stateHolder = RecoverAppController.stateHolder;
            // Every selection counts, including one that picks the page already shown.
            RecoverAppController.clickCount++;
            return;
        }
        // Reached only when binding was never set. The method then throws, and clickCount is left
        // unchanged.
        com.bumptech.glide.manager.b_2.r("binding");
        throw null;
    }

    @Override
    public final void a(TabLayout.g_2 tab) {
        com.bumptech.glide.manager.b_2.m(tab, "tab");
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
    }
}
