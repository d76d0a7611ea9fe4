/*
 * Dispatches a view click to one of five screens chosen by kind, with each branch casting target
 * to its own class before acting. Kinds 0 and 3 hand off to the activity and kind 1 starts a
 * purchase. Kind 2 checks permissions and folder access before opening the instructions screen,
 * and any other kind clears the video selection in a fragment. Kind 2 also sets the shared
 * StatusFiles.useMainDirectory flag, which SaveMediaClickListener later reads to pick its
 * destination folder.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.VideosFragment;
import app.recover.deleted.DeletedFile;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.purchase.BillingManager;
import app.recover.monitor.StatusFiles;

import databinding.FragmentStatusVideosBinding;
import com.app.recover.storage.SafFileCopier;
import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

import com.app.recover.activities.DisclaimerActivity;
import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.activities.InstructionsActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.PermissionsActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;

import java.util.Arrays;

/**
 * One click listener shared by several screens. The kind selects the branch, and target must be
 * the class that branch casts to.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 pick fixed screens; every other value falls through to the fragment branch.
     */
    public final int kind;
    /**
     * Must match kind; a wrong type throws ClassCastException on the first click rather than at
     * construction.
     */
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:{
                DisclaimerActivity disclaimerActivity = (DisclaimerActivity) target;

                Intrinsics.checkNotNullParameter(disclaimerActivity, "this$0");

                disclaimerActivity.showLoadingAdThenProceed();
                return;
            }

            case 1:{
                IAPInsideActivity activity = (IAPInsideActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                try {
                    Analytics.logEvent(activity, "EX_inside_premium_screen_start_trial");

                    com.android.billingclient.api.ProductDetails productDetails = activity.selectedProduct;
                    // With no product selected the user only gets a toast, and no purchase flow
                    // starts.
                    if (productDetails == null) {
                        Toast.makeText(activity, "Please check your Internet Connection and Restart the Application", Toast.LENGTH_LONG).show();
                    } else {
                        BillingManager.instance.launchPurchaseFlow(activity , productDetails);
                    }
                } catch (RuntimeException e) {
                    // Runtime failures from logging or the billing call are logged and swallowed,
                    // so this click does not crash the screen.
                    Log.e(activity.logTag, "Exception : " + e.getMessage());
                    e.printStackTrace();
                }
                return;
            }

            case 2:{
                MainActivity activity = (MainActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // Counted on every tap before any permission check, so denied or blocked taps
                // still count.
                RecoverAppController.clickCount++;

                String[] requiredPermissions = PermissionsActivity.requiredPermissions;


                if (!activity.hasAllPermissions(activity,  Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
                    // Request code 10 identifies this request in the activity's permission result
                    // callback; nothing else happens on this tap.
                    ActivityCompat.requestPermissions(activity, requiredPermissions, 10);
                }
                else {
                    // Folder access is also required only above Android 10 (API 29); without it
                    // the user is sent to grant access and the tap ends.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                        SafFileCopier.Companion safCopier = SafFileCopier.Companion;
                        if (!safCopier.hasAccess(
                                activity, StatusFiles.statusTreeUri)) {
                            activity.openMediaFolder(activity);
                            return;
                        }
                    }

                    // The clickLocked guard blocks repeated taps from opening the screen twice.
                    // It is not reset here.
                    if (!activity.clickLocked) {

                        activity.clickLocked = true;

                        Analytics.logEvent(activity, "Main_wa_messages_media");

                        AppPrefs pref = activity.pref;

                        if (pref == null) {
                            // This call always throws, so the code after it never runs; the throw
                            // null only satisfies the compiler.
                            Intrinsics.throwUninitializedPropertyAccessException("pref");
                            throw null;
                        }

                        pref.setWhatsAppType("WhatsApp");

                        // SaveMediaClickListener reads this static flag to choose saverDir over
                        // businessSaverDir.
                        StatusFiles.useMainDirectory = true;

                        Intent intent = new Intent(activity, InstructionsActivity.class);
                        intent.putExtra("IS_NOTIFICATION", false);
                        intent.putExtra("WHATSAPP_TYPE", "WhatsApp");
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("NEXT_SCREEN", "00");
                        activity.startActivity(intent);
                    }
                }
                return;
            }

            case 3: {
                PremiumActivity activity = (PremiumActivity) target;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                Analytics.logEvent(activity, "EX_splash_premium_screen_close");
                activity.routeAfterSplash();
                return;
            }

            // Reached by any kind other than 0 to 3.
            default: {
                VideosFragment fragment = (VideosFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");

                try {
                    // Every video is deselected first, so the adapter refresh below redraws all
                    // items as unselected.
                    fragment.isLoaded = false;

                    for (int i = 0; i < fragment.getVideos().size(); i++) {
                        ((DeletedFile) fragment.getVideos().get(i)).isSelected = false;
                    }

                    FragmentStatusVideosBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);

                    // The adapter is only refreshed while the list is idle and not laying out.
                    if (!binding.imagesRecycler.isComputingLayout()) {
                        FragmentStatusVideosBinding idleBinding = fragment.binding;
                        Intrinsics.checkNotNull(idleBinding);

                        if (idleBinding.imagesRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            try {
                                RecyclerView.Adapter statusVideoAdapter = fragment.adapter;

                                if (statusVideoAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("statusVideoAdapter");
                                    throw null;
                                }

                                statusVideoAdapter.notifyDataSetChanged();

                            } catch (RuntimeException e) {
                                // Adapter failures are logged but do not stop onSelectionEnded
                                // from running.
                                Log.e("exception", "initDelete: " + e.getMessage());
                                e.printStackTrace();

                            }
                        }
                    }
                    // Runs even when the refresh was skipped because the list was scrolling or
                    // laying out, so selection mode can end with stale item views.
                    fragment.onSelectionEnded();
                    return;

                } catch (NullPointerException e) {
                    // A null binding caught from the checks above is swallowed, and
                    // onSelectionEnded is then not called.
                    e.printStackTrace();

                }
            }
        }
    }
}
