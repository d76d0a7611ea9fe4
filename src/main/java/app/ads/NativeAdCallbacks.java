package app.ads;

import android.database.Cursor;
import android.view.View;

import com.bumptech.glide.manager.b_2;
import com.google.firebase.messaging.FirebaseMessaging;

import db.SyncTask;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import listeners.NativeAdEventHandler;

import nativead.NativeAdData;

import tasks.ResultListener;

import viewmodels.StatusVideosViewModel;

/**
 * Shared callback whose meaning depends on which interface is invoked; owner must be the matching
 * type for each.
 */
public final class NativeAdCallbacks implements NativeAdData.LoadListener, StatusVideosViewModel.Transform, ResultListener {

    public final Object owner;

    public NativeAdCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        // Groups cursor rows by video id; column 0 is the id, columns 1 and 2 form a StatusInfo.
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
            statusInfos.add(new StatusVideosViewModel.StatusInfo(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdData ad2) {
        // Here owner must be a NativeAdManager, or the cast throws.
        NativeAdManager manager = (NativeAdManager) owner;
        b_2.m(manager, "this$0");
        ad2.setEventListener(new NativeAdEventHandler(manager, 1));
        manager.templateView.setNativeAd(ad2);
        View bannerContainer = manager.bannerContainer;
        b_2.j(bannerContainer);
        bannerContainer.setVisibility(0);
        // The loading container stays visible and the template container is hidden, while the
        // template view itself is shown.
        View loadingContainer = manager.loadingContainer;
        b_2.j(loadingContainer);
        loadingContainer.setVisibility(0);
        View templateContainer = manager.templateContainer;
        b_2.j(templateContainer);
        templateContainer.setVisibility(8);
        manager.templateView.setVisibility(0);
    }

    @Override
    public final void onResult(Object obj) {
        // Here owner must be a FirebaseMessaging instance; the task only starts when its check
        // passes.
        FirebaseMessaging messaging = (FirebaseMessaging) owner;
        SyncTask syncTask = (SyncTask) obj;
        if (messaging.g.b()) {
            syncTask.start();
        }
    }
}
