/*
 * Loads and shows an app-open ad when the whole app returns to the foreground. Activity callbacks
 * track the activity in front. The process-wide ON_START event then either shows a cached ad on
 * that activity or loads a new one. fetchAd and onStart share the cached ad and its load time, and
 * isAdAvailable judges freshness from them.
 */
package com.app.recover.ads;

import app.ads.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.app.recover.activities.RecoverAppController;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.util.Date;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static and read in onStart: while true, no ad is shown and a load is attempted instead.
     */
    public static boolean showingAd;
    public final RecoverAppController appController;

    /**
     * Set on start and resume, cleared on the destroy of any activity, even one that is not the
     * current one.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    public final String logTag = "OpenAd";
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds of the last successful load; it is compared against the four-hour
     * limit.
     */
    public long loadTime;

    /**
     * Observing ProcessLifecycleOwner makes onStart fire once when the app as a whole comes to the
     * foreground, not for each activity start.
     */
    public AppOpenManager(RecoverAppController appController) {
        this.appController = appController;
        appController.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Does nothing while a fresh ad is cached. Otherwise it starts an asynchronous load, and the
     * ad is only stored once onAdLoaded runs.
     */
    public final void fetchAd() {
        Log.e(logTag, "fetchAd: ");
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                // A failed load only logs, so any older, expired ad remains in appOpenAd.
                Log.e(logTag, "onAdFailedToLoad: " + adError.getMessage());
            }

            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // Stamped when the ad arrives, not when it was requested, so the four-hour window
                // counts from the load itself.
                loadTime = new Date().getTime();
                Log.e(logTag, "onAdLoaded: ");
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        String adUnitId = appController.getResources().getString(R.string.open_admob_id);
        Context context = appController;
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        if (callback == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("loadCallback");
            throw null;
        }
        AppOpenAd.load(context, adUnitId, request, callback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        Log.e(logTag, "onStart: ");
        // With ads disabled or a loading ad on screen, onStart neither shows nor fetches.
        if (RecoverAppController.adsDisabled) {
            return;
        }
        if (RecoverAppController.isLoadingAdShown) {
            return;
        }
        // onStart requires a current activity. That field is set on start or resume and cleared on
        // any destroy.
        // Registered while an activity is already in front (initAds), none is known yet: fetch only.
        if (currentActivity == null) {
            fetchAd();
            return;
        }
        String activityName = currentActivity.getClass().getSimpleName();

        // With the ads SDK's AdActivity in front, onStart returns without fetching or showing.
        if (kotlin.jvm.internal.Intrinsics.areEqual(activityName, "AdActivity")) {
            return;
        }
        boolean isLoadingActivity = kotlin.jvm.internal.Intrinsics.areEqual(activityName, "LoadingActivity");

        // Example: an ad loaded five hours ago fails isAdAvailable, so a new load starts. If
        // showingAd is true and the ad is still fresh, fetchAd returns at once and nothing
        // happens.
        if (showingAd || !isAdAvailable()) {
            fetchAd();
            return;
        }
        // On LoadingActivity a fresh ad is kept for later but not shown.
        if (isLoadingActivity) {
            return;
        }
        // Full-screen events of the shown ad are reported to AppOpenAdCallback, which holds this
        // manager.
        AppOpenAdCallback callback = new AppOpenAdCallback(this);

        AppOpenAd ad = this.appOpenAd;
        kotlin.jvm.internal.Intrinsics.checkNotNull(ad);
        ad.setFullScreenContentCallback(callback);
        Activity activity = this.currentActivity;
        kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
        ad.show(activity);
    }

    // A loaded ad is considered usable for four hours
    public final boolean isAdAvailable() {
        if (appOpenAd != null) {
            long time = new Date().getTime() - loadTime;
            long maxAge = 14400000L;

            if (time < maxAge) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clearing on any destroy means the next ON_START with no activity resumed or started
        // since then only fetches.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    /**
     * The pre and post callbacks add no behaviour and only delegate to the interface defaults.
     */
    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostCreated(activity, bundle);
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostPaused(activity);
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostSaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStopped(activity);
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, bundle);
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPrePaused(activity);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPreStopped(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Both resume and start record the activity, so the reference is already set when the
        // process-level ON_START reaches onStart.
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
