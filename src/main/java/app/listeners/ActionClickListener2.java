/*
 * Dispatches one of five click actions by the kind code given at construction, casting the stored
 * target to the screen type that kind expects. Kind 0 goes back from DeletedContainerActivity, 1
 * shares the file shown in DisplayMediaActivity, 2 applies the saved language in
 * LanguageSelectionActivity, and 3 starts a purchase of BillingManager.promoProduct. Any other
 * value clears the image selection in ImagesFragment. Kind and target must be paired correctly,
 * because a mismatched pair fails with ClassCastException at the cast. The default case also
 * resets StatusSaverActivity's static selection fields, which other screens read.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.DisplayMediaActivity;
import com.app.recover.activities.LanguageSelectionActivity;
import com.app.recover.activities.StatusSaverActivity;
import com.app.recover.activities.SubscriptionOfferActivity;

import app.recover.deleted.DeletedFile;
import databinding.FragmentImagesBinding;
import app.fragments.ImagesFragment;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.purchase.BillingManager;

import java.io.File;
import java.util.ArrayList;
import android.webkit.MimeTypeMap;
import app.recover.monitor.FileUtils;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick. Values 0 to 3 have their own cases, and every other value falls
     * to the ImagesFragment branch.
     */
    public final int kind;
    /**
     * Held as Object and cast to a different type in each case, so its real type must match kind.
     */
    public final Object target;

    public ActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DeletedContainerActivity deletedContainerActivity = (DeletedContainerActivity) target;
                // Throws NullPointerException at once if the target is null, before any field is
                // read.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deletedContainerActivity, "this$0");
                deletedContainerActivity.onBackPressed();
                return;
            case 1:
                DisplayMediaActivity displayMediaActivity = (DisplayMediaActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMediaActivity, "this$0");
                // isSharing is set before the chooser opens, so repeated taps start only one
                // share; the activity clears the flag when it comes back to the front.
                if (displayMediaActivity.isSharing) {
                    return;
                }
                displayMediaActivity.isSharing = true;
                String completePath = displayMediaActivity.completePath;
                // completePath must already be set by the activity, or checkNotNull throws
                // NullPointerException after isSharing was set to true.
                kotlin.jvm.internal.Intrinsics.checkNotNull(completePath);
                // FileProvider turns the file into a content URI under this authority. It throws
                // IllegalArgumentException if the file lies outside the provider's configured
                // paths.
                Uri uri = FileProvider.getUriForFile(displayMediaActivity, "com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.provider", new File(completePath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The MIME type comes from the file's extension. For an extension MimeTypeMap does
                // not know, getMimeTypeFromExtension returns null and the intent carries no type.
                intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.extension(completePath)));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // Lets the app picked in the chooser read the content URI without holding storage
                // permission itself.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                displayMediaActivity.startActivity(Intent.createChooser(intent, "Share from!"));
                return;
            case 2:
                LanguageSelectionActivity languageSelectionActivity = (LanguageSelectionActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(languageSelectionActivity, "this$0");
                // Same guard as sharing: the flag is set before applyLanguage and is not cleared
                // here, so later taps return early until something else resets it.
                if (languageSelectionActivity.adReturnPending) {
                    return;
                }
                languageSelectionActivity.adReturnPending = true;
                AppPrefs appPrefs = languageSelectionActivity.pref;
                if (appPrefs != null) {
                    languageSelectionActivity.applyLanguage(appPrefs.getSelectedLanguage());
                    return;
                } else {
                    // pref is a late-initialised property. If it was never assigned, this throws
                    // UninitializedPropertyAccessException naming "pref" instead of applying a
                    // language.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pref");
                    throw null;
                }
            case 3:
                SubscriptionOfferActivity subscriptionOfferActivity = (SubscriptionOfferActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionOfferActivity, "this$0");
                // The event is logged before the product check, so it is recorded even when no
                // promo product is loaded.
                Analytics.logEvent(subscriptionOfferActivity, "SubscriptionOffer_life_time_click");
                ProductDetails productDetails = BillingManager.promoProduct;
                // With no promo product loaded, the click does nothing beyond the analytics event.
                if (productDetails != null) {
                    ArrayList productParamsList = new ArrayList();
                    BillingFlowParams.ProductDetailsParams.Builder detailsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    detailsBuilder.setProductDetails(productDetails);
                    productParamsList.add(detailsBuilder.build());
                    BillingFlowParams.Builder paramsBuilder = BillingFlowParams.newBuilder();
                    // The billing flow gets a list holding exactly one ProductDetailsParams, for
                    // the promo product.
                    paramsBuilder.setProductDetailsParamsList(new ArrayList(productParamsList));
                    BillingFlowParams params = paramsBuilder.build();
                    BillingClient billingClient = BillingManager.billingClient;
                    // billingClient must be connected and non-null by now, otherwise checkNotNull
                    // throws NullPointerException.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(billingClient);
                    billingClient.launchBillingFlow(subscriptionOfferActivity, params);
                    return;
                }
                return;
            default:
                ImagesFragment imagesFragment = (ImagesFragment) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imagesFragment, "this$0");
                try {
                    // Clears isSelected on every item in the images list before the list is
                    // redrawn.
                    imagesFragment.isFirstLoad = false;
                    for (int index = 0; index < imagesFragment.getImagesArr().size(); index++) {
                        ((DeletedFile) imagesFragment.getImagesArr().get(index)).isSelected = false;
                    }
                    FragmentImagesBinding imagesBinding = imagesFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(imagesBinding);
                    // The adapter is notified only when the RecyclerView is neither computing a
                    // layout nor scrolling, because notifying during layout throws
                    // IllegalStateException. In other states the flags are cleared but the rows
                    // are not redrawn here.
                    if (!imagesBinding.imagesRecycler.isComputingLayout()) {
                        FragmentImagesBinding idleBinding = imagesFragment.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(idleBinding);
                        if (idleBinding.imagesRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            try {
                                RecyclerView.Adapter adapter = imagesFragment.imagesAdapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                                    throw null;
                                }
                            } catch (RuntimeException e) {
                                // A RuntimeException from the refresh is logged and swallowed, so
                                // hiding the delete bar and resetting the counters still happen.
                                Log.e("exception", "initDelete: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                    FragmentImagesBinding deleteBarBinding = imagesFragment.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(deleteBarBinding);
                    // Hides the delete bar and ends selection mode, setting the shared selected
                    // count back to 0.
                    deleteBarBinding.rlDelete.setVisibility(View.GONE);
                    StatusSaverActivity.isSelecting = false;
                    StatusSaverActivity.selectedCount = 0;
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
