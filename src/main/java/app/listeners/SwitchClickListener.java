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
import app.databinding.GalleryBinding;
import app.databinding.StatusBinding;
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
 * Click listener shared by several screens; the handler run is picked by getter_type, and context
 * must be the type that case casts to, or the cast throws ClassCastException.
 */
public final class SwitchClickListener implements View.OnClickListener {

    // Selects which of the click handlers below runs.
    public final int getter_type;
    public final Object context;

    public SwitchClickListener(Object obj, int i) {
        this.getter_type = i;
        this.context = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.getter_type;
        int i2 = 0;
        Object obj = this.context;
        switch (i) {
            case 0:
                DisclaimerActivity disclaimerActivity = (DisclaimerActivity) obj;
                int i3 = DisclaimerActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(disclaimerActivity, "this$0");
                disclaimerActivity.showLoadingAdThenProceed();
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                int i4 = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Counts this tap even when it stops at the permission request below.
                RecoverAppController.businessMessagesClicks++;
                String[] strArr = PermissionsActivity.requiredPermissions;
                // Permissions are checked first; without them the request is issued with request
                // code 10 and nothing else happens on this tap.
                if (!mainActivity.hasAllPermissions(mainActivity, (String[]) Arrays.copyOf(strArr, strArr.length))) {
                    ActivityCompat.requestPermissions(mainActivity, strArr, 10);
                    return;
                } else if (Build.VERSION.SDK_INT <= 29 || SafFileCopier.Companion.hasAccess(mainActivity, StatusFiles.statusTreeUri)) {
                    // clickLocked drops repeat taps until it is cleared elsewhere, so a double
                    // tap cannot start the instructions screen twice.
                    if (!mainActivity.clickLocked) {
                        mainActivity.clickLocked = true;
                        StatusFiles.useMainDirectory = false;
                        AppPrefs appPrefs = mainActivity.pref;
                        if (appPrefs != null) {
                            appPrefs.setWhatsAppType("WhatsAppBusiness");
                            Analytics.logEvent(mainActivity, "Main_business_messages_media");
                            Intent intent = new Intent(mainActivity, InstructionsActivity.class);
                            intent.putExtra("IS_NOTIFICATION", false);
                            intent.putExtra("WHATSAPP_TYPE", "WhatsAppBusiness");
                            // 536870912 is Intent.FLAG_ACTIVITY_SINGLE_TOP, so an instructions
                            // screen already on top is reused rather than stacked.
                            intent.setFlags(536870912);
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
                    mainActivity.openMediaFolder(mainActivity);
                    return;
                }
            case 2:
                PermissionsActivity permissionsActivity = (PermissionsActivity) obj;
                Intrinsics.checkNotNullParameter(permissionsActivity, "this$0");
                Intent intent2 = new Intent(permissionsActivity, CustomerSupportActivity.class);
                // Same single-top flag as above.
                intent2.setFlags(536870912);
                permissionsActivity.startActivity(intent2);
                return;
            case 3:
                PremiumActivity.onSubscribeClick((PremiumActivity) obj);
                return;
            case 4:
                GalleryFragment galleryFragment = (GalleryFragment) obj;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                // A null binding or list surfaces as NullPointerException and is only logged, so
                // the reset can stop partway with some items still selected.
                try {
                    galleryFragment.isArrayFilled = false;
                    galleryFragment.isLoaded = false;
                    int index = 0;
                    // imagesArr is reread on each pass; a null list throws, aborting the loop.
                    while (true) {
                        ArrayList<DeletedFile> arrayList = galleryFragment.imagesArr;
                        if (arrayList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                            throw null;
                        }
                        if (index >= arrayList.size()) {
                            break;
                        }
                        ArrayList<DeletedFile> arrayList2 = galleryFragment.imagesArr;
                        if (arrayList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imagesArr");
                            throw null;
                        }
                        arrayList2.get(index).isSelected = false;
                        index++;
                    }
                    GalleryBinding galleryBinding = galleryFragment.binding;
                    Intrinsics.checkNotNull(galleryBinding);
                    // Only refresh the list while it is idle and not laying out.
                    if (!galleryBinding.imagesRecycler.isComputingLayout()) {
                        GalleryBinding galleryBinding2 = galleryFragment.binding;
                        Intrinsics.checkNotNull(galleryBinding2);
                        // 0 is RecyclerView.SCROLL_STATE_IDLE; while scrolling the adapter is not
                        // notified, but the items are already deselected.
                        if (galleryBinding2.imagesRecycler.getScrollState() == 0) {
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
                    // Runs whether or not the adapter was refreshed.
                    galleryFragment.onSelectionEnded();
                } catch (NullPointerException e2) {
                    e2.printStackTrace();
                }
                return;
            default:
                VideosFragment videosFragment = (VideosFragment) obj;
                int i9 = VideosFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(videosFragment, "this$0");
                RecyclerView.Adapter statusVideoAdapter;
                // Toggles select-all: the first tap selects every item, the next clears them.
                if (!videosFragment.isLoaded) {
                    videosFragment.isLoaded = true;
                    StatusBinding statusBinding = videosFragment.binding;
                    Intrinsics.checkNotNull(statusBinding);
                    statusBinding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
                    StatusSaverActivity.isBannerShown = true;
                    // adCounter is set to the number of selected items, e.g. 7 videos gives 7;
                    // clearing resets it to 0.
                    StatusSaverActivity.adCounter = videosFragment.getImages().size();
                    while (i2 < videosFragment.getImages().size()) {
                        ((DeletedFile) videosFragment.getImages().get(i2)).isSelected = true;
                        i2++;
                    }
                    statusVideoAdapter = videosFragment.adapter;
                    if (statusVideoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusVideoAdapter");
                        throw null;
                    }
                } else {
                    videosFragment.isLoaded = false;
                    StatusBinding statusBinding2 = videosFragment.binding;
                    Intrinsics.checkNotNull(statusBinding2);
                    statusBinding2.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
                    StatusSaverActivity.isBannerShown = false;
                    StatusSaverActivity.adCounter = 0;
                    while (i2 < videosFragment.getImages().size()) {
                        ((DeletedFile) videosFragment.getImages().get(i2)).isSelected = false;
                        i2++;
                    }
                    statusVideoAdapter = videosFragment.adapter;
                    if (statusVideoAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusVideoAdapter");
                        throw null;
                    }
                }
                // One full refresh after the loop, not one per item.
                statusVideoAdapter.notifyDataSetChanged();
                return;
        }
    }
}
