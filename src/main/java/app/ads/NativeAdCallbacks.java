package app.ads;

import android.database.Cursor;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.listeners.TaskCallbackDispatcher;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Shared callback whose meaning depends on which interface is invoked; owner must be the matching
 * type for each.
 */
public final class NativeAdCallbacks implements NativeAd.OnNativeAdLoadedListener, OnSuccessListener {

    public final Object owner;

    public NativeAdCallbacks(Object owner) {
        this.owner = owner;
    }

    public final Object apply(Object obj) {
        // Groups cursor rows by video id; column 0 is the id.
        // An empty cursor leaves the map unchanged.
        Map viewHoldersMapping = (Map) this.owner;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long videoId = cursor.getLong(0);
            Set statusInfos = (Set) viewHoldersMapping.get(videoId);
            if (statusInfos == null) {
                statusInfos = new HashSet<>();
                viewHoldersMapping.put(videoId, statusInfos);
            }
        }
        return null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad2) {
        // Here owner must be a NativeAdManager, or the cast throws.
        NativeAdManager manager = (NativeAdManager) owner;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        ad2.setOnPaidEventListener(new TaskCallbackDispatcher(manager, 1));
        manager.templateView.setNativeAd(ad2);
        View bannerContainer = manager.bannerContainer;
        Intrinsics.checkNotNull(bannerContainer);
        bannerContainer.setVisibility(0);
        // The loading container stays visible and the template container is hidden, while the
        // template view itself is shown.
        View loadingContainer = manager.loadingContainer;
        Intrinsics.checkNotNull(loadingContainer);
        loadingContainer.setVisibility(0);
        View templateContainer = manager.templateContainer;
        Intrinsics.checkNotNull(templateContainer);
        templateContainer.setVisibility(8);
        manager.templateView.setVisibility(0);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Here owner must be a FirebaseMessaging instance.
        FirebaseMessaging messaging = (FirebaseMessaging) owner;
    }
}
