/*
 * One click handler serves several screens. The int kind chosen at construction picks the action
 * and also the type that target is cast to. Kind 0 opens customer support from the
 * deleted-messages container. Kind 1 hands back handling to the media viewer, kind 2 applies the
 * saved language once, and kind 4 asks before deleting gallery items. Every other value treats
 * target as the subscription offer screen. If kind and target do not match, the cast throws
 * ClassCastException when the view is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.fragments.DeleteImageClickListener;
import app.fragments.GalleryFragment;

import com.app.dispatch.BaseActivity;
import app.purchase.Analytics;
import app.purchase.AppPrefs;

import com.app.recover.activities.CustomerSupportActivity;
import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.DisplayMediaActivity;
import com.app.recover.activities.LanguageSelectionActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.activities.SubscriptionOfferActivity;

public final /* synthetic */ class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick, so it must agree with the runtime type of target, because each
     * case casts without checking.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DeletedContainerActivity deletedContainerActivity = (DeletedContainerActivity) target;
                // Adds this tap to the app-wide counter on RecoverAppController before the support
                // screen opens.
                RecoverAppController.actionCount++;
                Intent intent = new Intent(deletedContainerActivity, CustomerSupportActivity.class);
                // Repeated taps reuse a support screen already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                deletedContainerActivity.startActivity(intent);
                return;
            case 1:
                DisplayMediaActivity.handleBackPress((DisplayMediaActivity) target);
                return;
            case 2:
                LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) target;
                // isActive works as a one-shot latch: the first click sets it and applies the
                // stored language, and later clicks return with no effect while it stays true.
                if (!languageSelectionActivity.isActive) {
                    languageSelectionActivity.isActive = true;
                    AppPrefs appPrefs = languageSelectionActivity.pref;
                    languageSelectionActivity.applyLanguage(appPrefs.getSelectedLanguage());
                    return;
                }
                return;
            case 4:
                GalleryFragment galleryFragment = (GalleryFragment) target;
                // Asks first; the confirm button deletes the selected saved statuses.
                AlertDialog.Builder builder = new AlertDialog.Builder(galleryFragment.requireContext());
                builder.setTitle("Delete Media");
                builder.setMessage("Are you sure you want to delete?");
                builder.setPositiveButton(android.R.string.yes, new DeleteImageClickListener(galleryFragment));
                // A null listener on the negative button only dismisses the dialog, so nothing is
                // deleted.
                builder.setNegativeButton(android.R.string.no, null);
                builder.setIcon(android.R.drawable.ic_delete);
                builder.show();
                return;
            // Also reached for kind 3 and for any value not listed above.
            default:
                SubscriptionOfferActivity subscriptionOfferActivity = (SubscriptionOfferActivity) target;
                // The close event is logged before navigateAfterOffer runs, so it is recorded even
                // if that call leaves the screen.
                Analytics.logEvent(subscriptionOfferActivity, "SubscriptionOffer_low_price_cross");
                subscriptionOfferActivity.navigateAfterOffer();
                return;
        }
    }
}
