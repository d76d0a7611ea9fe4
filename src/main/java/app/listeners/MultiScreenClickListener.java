/*
 * Serves as one click handler for several screens. kind picks which screen type target is cast to
 * and what the click does there: closing premium screens with an analytics event, switching the
 * deleted-messages pager to its audio tab, or opening WhatsApp from the videos list. Any kind
 * outside 0 to 5 treats target as a RetryHost and calls onRetry. A target whose type doesn't match
 * its kind throws ClassCastException at the cast.
 */
package app.listeners;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.fragments.DeletedParentFragment;
import app.fragments.VideosFragment;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.activities.PermissionAnimationActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.StatusSaverActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import databinding.FragmentDeletedBinding;
import retry.RetryHost;

import kotlin.jvm.internal.Intrinsics;

public final class MultiScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiScreenClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                IAPInsideActivity activity = (IAPInsideActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Analytics.logEvent(activity, "EX_inside_premium_screen_close");
                // Only the inside-premium close goes through finishAndResetFlag; the permission
                // screen below simply calls finish.
                activity.finishAndResetFlag();
                break;
            case 1:
                PermissionAnimationActivity permissionActivity = (PermissionAnimationActivity) this.target;
                Intrinsics.checkNotNullParameter(permissionActivity, "this$0");
                permissionActivity.finish();
                break;
            case 2:
                PremiumActivity premiumActivity = (PremiumActivity) this.target;
                Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                Analytics.logEvent(premiumActivity, "EX_splash_premium_screen_close");
                // The splash premium close does not finish here; it calls routeAfterSplash
                // instead.
                premiumActivity.routeAfterSplash();
                break;
            case 3:
                StatusSaverActivity.openStorageTree((StatusSaverActivity) this.target);
                break;
            case 4:
                DeletedParentFragment fragment = (DeletedParentFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.resetTabIcons();
                FragmentDeletedBinding deletedBinding = fragment.binding;
                // checkNotNull throws NullPointerException if the fragment's binding is null at
                // click time; the binding is checked again before each later use.
                Intrinsics.checkNotNull(deletedBinding);
                // Page 4 is paired with the audio icon and label set just below, so this click
                // selects the audio tab.
                deletedBinding.viewPager.setCurrentItem(4);
                FragmentDeletedBinding iconBinding = fragment.binding;
                Intrinsics.checkNotNull(iconBinding);
                iconBinding.deletedLayout.idAudio.setImageResource(R.drawable.ic_audio_selected);
                FragmentDeletedBinding labelBinding = fragment.binding;
                Intrinsics.checkNotNull(labelBinding);
                labelBinding.deletedLayout.idTxtAudio.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white));
                break;
            case 5:
                VideosFragment videosFragment = (VideosFragment) this.target;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                videosFragment.needsReload = true;
                AppPrefs appPrefs = videosFragment.prefs;
                Intrinsics.checkNotNull(appPrefs);
                // Any stored type other than exactly "WhatsApp", including null, opens the
                // Business package com.whatsapp.w4b.
                videosFragment.launchWhatsAppApp(Intrinsics.areEqual(appPrefs.getWhatsAppType(), "WhatsApp") ? "com.whatsapp" : "com.whatsapp.w4b");
                break;
            default:
                ((RetryHost) this.target).onRetry();
                break;
        }
    }
}
