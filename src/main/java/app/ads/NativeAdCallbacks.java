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

    public final Object apply(Object result) {
        // Groups cursor rows by video id; column 0 is the id.
        // An empty cursor leaves the map unchanged.
        Map viewHoldersMapping = (Map) this.owner;
        Cursor cursor = (Cursor) result;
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
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // Here owner must be a NativeAdManager, or the cast throws.
        NativeAdManager manager = (NativeAdManager) owner;
        nativeAd.setOnPaidEventListener(new TaskCallbackDispatcher(manager, 1));
        manager.templateView.setNativeAd(nativeAd);
        View adsContainer = manager.adsContainer;
        Intrinsics.checkNotNull(adsContainer);
        adsContainer.setVisibility(View.VISIBLE);
        // The ad layout is shown and the loading layout is hidden, and the template view itself is
        // shown.
        View adLayout = manager.adLayout;
        Intrinsics.checkNotNull(adLayout);
        adLayout.setVisibility(View.VISIBLE);
        View loadingLayout = manager.loadingLayout;
        Intrinsics.checkNotNull(loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        manager.templateView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onSuccess(Object result) {
        // Here owner must be a FirebaseMessaging instance.
        FirebaseMessaging messaging = (FirebaseMessaging) owner;
    }
}
