/*
 * Dispatches a click by kind to six actions across screens. Kind 0 hands off to
 * DisclaimerActivity.showLoadingAdThenProceed, kind 1 opens the business-messages instructions
 * after permission and folder-access checks, and kind 2 opens customer support. Kind 3 runs the
 * subscribe action of PremiumActivity, kind 4 deselects every image in a GalleryFragment, and any
 * other kind toggles select-all for the videos in a VideosFragment. The video toggle also keeps
 * the static isSelecting and selectedCount on StatusSaverActivity in step with its list.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.CustomerSupportActivity;
import com.app.recover.activities.DisclaimerActivity;
import com.app.recover.activities.InstructionsActivity;
import com.app.recover.activities.MainActivity;
import com.app.recover.activities.PermissionsActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.activities.StatusSaverActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;
import databinding.FragmentGalleryBinding;
import databinding.FragmentStatusVideosBinding;
import app.fragments.GalleryFragment;
import app.fragments.VideosFragment;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.recover.deleted.DeletedFile;
import androidx.core.app.ActivityCompat;
import app.recover.monitor.StatusFiles;
import com.app.recover.storage.SafFileCopier;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Click listener shared by several screens; the handler run is picked by kind, and target
 * must be the type that case casts to, or the cast throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {

    // Selects which of the click handlers below runs.
    public final int kind;
    public final Object target;

    public SwitchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Loop counter for the video handler; both of its branches start it at 0.
        int videoIndex = 0;
        switch (kind) {
            case 0:
                DisclaimerActivity disclaimerActivity = (DisclaimerActivity) target;
                Intrinsics.checkNotNullParameter(disclaimerActivity, "this$0");
                disclaimerActivity.showLoadingAdThenProceed();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The click is counted before any check, so taps that only trigger a permission
                // request are counted too.
                RecoverAppController.businessMessagesClicks++;
                String[] requiredPermissions = PermissionsActivity.requiredPermissions;
                // Checks a copy of requiredPermissions; if any is missing, the system permission
                // prompt is shown and nothing else happens on this tap.
                if (!mainActivity.hasAllPermissions(mainActivity, Arrays.copyOf(requiredPermissions, requiredPermissions.length))) {
                    // The result arrives later through the activity's permission callback, not
                    // through this listener.
                    ActivityCompat.requestPermissions(mainActivity, requiredPermissions, 10);
                    return;
                } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || SafFileCopier.Companion.hasAccess(mainActivity, StatusFiles.statusTreeUri)) {
                    // clickLocked drops repeat taps until it is cleared elsewhere, so a double
                    // tap cannot start the instructions screen twice.
                    if (!mainActivity.clickLocked) {
                        // Reached on API levels up to Q, or when SafFileCopier reports access to
                        // StatusFiles.statusTreeUri; the lock is taken before any other step.
                        mainActivity.clickLocked = true;
                        // The static directory flag and the saved preference are both set before
                        // InstructionsActivity starts.
                        StatusFiles.useMainDirectory = false;
                        AppPrefs appPrefs = mainActivity.pref;
                        if (appPrefs != null) {
                            appPrefs.setWhatsAppType("WhatsAppBusiness");
                            Analytics.logEvent(mainActivity, "Main_business_messages_media");
                            // The intent repeats the same type as an extra and marks the launch as
                            // not coming from a notification. FLAG_ACTIVITY_SINGLE_TOP makes an
                            // instance already on top receive the intent through onNewIntent
                            // instead of stacking a second copy.
                            Intent intent = new Intent(mainActivity, InstructionsActivity.class);
                            intent.putExtra("IS_NOTIFICATION", false);
                            intent.putExtra("WHATSAPP_TYPE", "WhatsAppBusiness");
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("NEXT_SCREEN", "01");
                            mainActivity.startActivity(intent);
                            return;
                        }
                        // pref is expected to be set by now; if null this throws, leaving
                        // clickLocked true.
                        Intrinsics.throwUninitializedPropertyAccessException("pref");
                        throw null;
                    }
                    return;
                } else {
                    // Reached on API levels above Q when that access is missing; openMediaFolder
                    // runs instead of the instructions screen.
                    mainActivity.openMediaFolder(mainActivity);
                    return;
                }
            case 2:
                PermissionsActivity permissionsActivity = (PermissionsActivity) target;
                Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
                // SINGLE_TOP keeps a support screen already on top from being stacked again.
                Intent supportIntent = new Intent(permissionsActivity, CustomerSupportActivity.class);
                supportIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                permissionsActivity.startActivity(supportIntent);
                return;
            case 3:
                // The activity is handed over without a null check here.
                PremiumActivity.onSubscribeClick((PremiumActivity) target);
                return;
            case 4:
                GalleryFragment galleryFragment = (GalleryFragment) target;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                try {
                    // Both flags are cleared before the loop, so they stay cleared when a later
                    // step throws.
                    galleryFragment.isArrayFilled = false;
                    galleryFragment.isLoaded = false;
                    int index = 0;
                    // Unmarks every image by index, reading imagesArr again on each pass. A null
                    // list throws UninitializedPropertyAccessException, which the
                    // NullPointerException catch below does not handle.
                    while (true) {
                        ArrayList<DeletedFile> images = galleryFragment.imagesArr;
                        if (images == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                            throw null;
                        }
                        if (index >= images.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> imageList = galleryFragment.imagesArr;
                        if (imageList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                            throw null;
                        }
                        imageList.get(index).isSelected = false;
                        index++;
                    }
                    FragmentGalleryBinding galleryBinding = galleryFragment.binding;
                    // A null binding makes checkNotNull throw a NullPointerException, which the
                    // outer catch logs, so onSelectionEnded is skipped.
                    Intrinsics.checkNotNull(galleryBinding);
                    // Only refresh the list while it is idle and not laying out.
                    if (!galleryBinding.imagesRecycler.isComputingLayout()) {
                        FragmentGalleryBinding idleBinding = galleryFragment.binding;
                        Intrinsics.checkNotNull(idleBinding);
                        // While scrolling the adapter is not notified, but the items are already
                        // deselected.
                        if (idleBinding.imagesRecycler.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                            // Errors from notifying the adapter are logged and swallowed, so
                            // onSelectionEnded still runs.
                            try {
                                RecyclerView.Adapter imagesAdapter = galleryFragment.imagesAdapter;
                                if (imagesAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                                    throw null;
                                }
                                imagesAdapter.notifyDataSetChanged();
                            } catch (RuntimeException e) {
                                Log.e("exception", "initDelete: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                    // Runs whether or not the adapter was notified; it is skipped only when an
                    // exception reaches the outer catch.
                    galleryFragment.onSelectionEnded();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                return;
            default:
                VideosFragment videosFragment = (VideosFragment) target;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                RecyclerView.Adapter statusVideoAdapter;
                // isLoaded serves here as the select-all state. When it is false, every video is
                // selected; when it is true, all are cleared. Each branch flips the flag.
                if (!videosFragment.isLoaded) {
                    videosFragment.isLoaded = true;
                    FragmentStatusVideosBinding statusBinding = videosFragment.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    // The check-all icon switches to the checked box to match the new state.
                    statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
                    StatusSaverActivity.isSelecting = true;
                    // selectedCount is set to the number of selected items, e.g. 7 videos gives 7;
                    // clearing resets it to 0.
                    StatusSaverActivity.selectedCount = videosFragment.getVideos().size();
                    // getVideos is called on every pass, so the loop follows the list's current
                    // size.
                    while (videoIndex < videosFragment.getVideos().size()) {
                        ((DeletedFile) videosFragment.getVideos().get(videoIndex)).isSelected = true;
                        videoIndex++;
                    }
                    // The adapter is fetched inside each branch, so a null adapter throws before
                    // the shared notify below.
                    statusVideoAdapter = videosFragment.adapter;
                    if (statusVideoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusVideoAdapter");
                        throw null;
                    }
                } else {
                    videosFragment.isLoaded = false;
                    FragmentStatusVideosBinding statusBinding = videosFragment.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    // Back to the empty box, with selection mode and count reset on
                    // StatusSaverActivity.
                    statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
                    StatusSaverActivity.isSelecting = false;
                    StatusSaverActivity.selectedCount = 0;
                    while (videoIndex < videosFragment.getVideos().size()) {
                        ((DeletedFile) videosFragment.getVideos().get(videoIndex)).isSelected = false;
                        videoIndex++;
                    }
                    statusVideoAdapter = videosFragment.adapter;
                    if (statusVideoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusVideoAdapter");
                        throw null;
                    }
                }
                // One full refresh redraws every row after either toggle.
                statusVideoAdapter.notifyDataSetChanged();
                return;
        }
    }
}
