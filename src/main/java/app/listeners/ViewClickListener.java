/*
 * One click handler shared across screens. kind picks the action and the type target is cast to.
 * Kinds 0 and 1 go back from support and move on from the disclaimer. Kind 2 checks permissions
 * and folder access, then starts the business-account status flow. Kind 3 starts the weekly
 * purchase, and kind 4 toggles select-all in the gallery. Every other value either saves videos or
 * sends the user to the premium screen. Several branches read or change static state on
 * RecoverAppController and StatusSaverActivity, which other screens share.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.BuildersKt;

import androidx.core.app.ActivityCompat;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import databinding.FragmentGalleryBinding;
import databinding.FragmentStatusVideosBinding;
import app.fragments.SaveVideosCoroutine;
import app.fragments.GalleryFragment;
import app.fragments.VideosFragment;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.purchase.BillingManager;
import app.recover.deleted.DeletedFile;
import app.recover.monitor.StatusFiles;
import com.app.recover.storage.SafFileCopier;

import com.android.billingclient.api.ProductDetails;
import com.app.recover.activities.CustomerSupportActivity;
import com.app.recover.activities.DisclaimerActivity;
import com.app.recover.activities.InstructionsActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.PermissionsActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.activities.StatusSaverActivity;
import com.app.recover.activities.SubscriptionOfferActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;

public final /* synthetic */ class ViewClickListener implements View.OnClickListener {
    /**
     * Must agree with target's runtime type, because each case casts without checking.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Declared outside the switch but used only by the select-all loop in case 4.
        int selectIndex = 0;
        switch (kind) {
            case 0:
                ComponentActivity componentActivity = (CustomerSupportActivity) target;
                componentActivity.onBackPressed();
                return;
            case 1:
                DisclaimerActivity disclaimerActivity = (DisclaimerActivity) target;
                disclaimerActivity.showLoadingAdThenProceed();
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                // Counted before any check, so a tap that ends in a permission request still
                // counts.
                RecoverAppController.actionCount++;
                String[] requiredPermissions = PermissionsActivity.requiredPermissions;
                // Passes a copy of the required-permission array as varargs; if any is missing, a
                // request is made with request code 10 and the tap ends there.
                if (!mainActivity.hasAllPermissions(mainActivity, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
                    ActivityCompat.requestPermissions(mainActivity, requiredPermissions, 10);
                    return;
                }
                // Above Android 10 (Q), storage access also needs a granted SAF tree for the
                // status folder; without it the folder picker opens instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    SafFileCopier.Companion safCopier = SafFileCopier.Companion;
                    if (!safCopier.hasAccess(mainActivity, StatusFiles.statusTreeUri)) {
                        mainActivity.openMediaFolder(mainActivity);
                        return;
                    }
                }
                // clickLocked stops a double tap from opening two instruction screens; it is
                // set before startActivity and left set here.
                if (mainActivity.clickLocked) {
                    return;
                }
                mainActivity.clickLocked = true;
                // The static flag and stored account type are set before the intent is sent, so
                // they are in place when the next screen starts.
                StatusFiles.useMainDirectory = false;
                Analytics.logEvent(mainActivity, "Main_business_status_media");
                AppPrefs appPrefs = mainActivity.pref;
                appPrefs.setWhatsAppType("WhatsAppBusiness");
                Intent intent = new Intent(mainActivity, InstructionsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("NEXT_SCREEN", "03");
                mainActivity.startActivity(intent);
                return;
            case 3:
                SubscriptionOfferActivity subscriptionOfferActivity = (SubscriptionOfferActivity) target;
                Analytics.logEvent(subscriptionOfferActivity, "SubscriptionOffer_fifty_off_click");
                BillingManager billingManager = BillingManager.instance;
                // If the weekly product details are still null, the tap does nothing and no
                // purchase starts.
                ProductDetails weeklyProduct = BillingManager.weeklyProduct;
                if (weeklyProduct != null) {
                    billingManager.launchPurchaseFlow(subscriptionOfferActivity, weeklyProduct);
                    return;
                }
                return;
            case 4:
                GalleryFragment galleryFragment = (GalleryFragment) target;
                // isLoaded holds the select-all state: true means everything is selected, so a
                // click clears the selection, and false means a click selects all.
                if (galleryFragment.isLoaded) {
                    galleryFragment.isLoaded = false;
                    FragmentGalleryBinding galleryBinding = galleryFragment.binding;
                    galleryBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
                    galleryFragment.isArrayFilled = false;
                    StatusSaverActivity.isSelecting = false;
                    // selectedCount tracks the selected count, reset to 0 on deselect and set to the
                    // list size on select-all.
                    StatusSaverActivity.selectedCount = 0;
                    // Clears isSelected on every item so the rows match the reset count of 0.
                    int clearIndex = 0;
                    while (true) {
                        ArrayList<DeletedFile> images = galleryFragment.imagesArr;
                        if (clearIndex >= images.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> imageList = galleryFragment.imagesArr;
                        imageList.get(clearIndex).isSelected = false;
                        clearIndex++;
                    }
                } else {
                    galleryFragment.isLoaded = true;
                    FragmentGalleryBinding galleryBinding = galleryFragment.binding;
                    galleryBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
                    StatusSaverActivity.isSelecting = true;
                    ArrayList<DeletedFile> allImages = galleryFragment.imagesArr;
                    // For example, with 12 images the count becomes 12, and the loop below marks
                    // all 12 selected.
                    StatusSaverActivity.selectedCount = allImages.size();
                    galleryFragment.isArrayFilled = true;
                    while (true) {
                        ArrayList<DeletedFile> images = galleryFragment.imagesArr;
                        if (selectIndex >= images.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> imageList = galleryFragment.imagesArr;
                        imageList.get(selectIndex).isSelected = true;
                        selectIndex++;
                    }
                }
                RecyclerView.Adapter<?> imagesAdapter = galleryFragment.imagesAdapter;
                // Redraws every row so the check marks match the new isSelected values.
                imagesAdapter.notifyDataSetChanged();
                return;
            default:
                VideosFragment videosFragment = (VideosFragment) target;
                // When ads are disabled the save runs at once on a main-dispatcher scope;
                // otherwise the premium screen is opened instead.
                if (RecoverAppController.adsDisabled) {
                    // The save coroutine starts on a new main-dispatcher scope that this listener
                    // does not keep, so nothing here cancels it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveVideosCoroutine(videosFragment, null));
                    return;
                }
                FragmentStatusVideosBinding statusBinding = videosFragment.binding;
                // Triggers the close button's own listener before the premium screen opens.
                statusBinding.crossBtn.performClick();
                // Marks that the premium screen was opened from here before it starts.
                RecoverAppController.premiumOpened = true;
                Intent premiumIntent = new Intent(videosFragment.requireContext(), PremiumActivity.class);
                premiumIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                videosFragment.startActivity(premiumIntent);
                return;
        }
    }
}
