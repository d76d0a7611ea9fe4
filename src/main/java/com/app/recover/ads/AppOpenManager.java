package com.app.recover.ads;

import adcallbacks.OpenAdContentCallback;

import adsdk.LoadError;
import adsdk.LoadRequest;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.h_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import appopen.OpenAppAd;

import com.app.recover.activities.RecoverAppController;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.util.Date;

/**
 * Keeps at most one loaded app-open ad with its load time and shows it when the app starts. The
 * constructor registers this object for activity callbacks so it can track the activity in front.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks, l_2 {

    public static boolean showingAd;
    public final RecoverAppController appController;

    public Activity currentActivity;
    public OpenAppAd appOpenAd;
    public final String logTag = "OpenAd";
    public OpenAppAd.LoadCallback loadCallback;
    public long loadTime;

    public AppOpenManager(RecoverAppController appController) {
        this.appController = appController;
        appController.registerActivityLifecycleCallbacks(this);
        v_2.C.y.a(this);
    }

    /**
     * Returns early while the cached ad is fresh. Otherwise every call starts a new load, so
     * overlapping calls can each load an ad, and whichever finishes last replaces appOpenAd.
     */
    public final void fetchAd() {
        Log.e(logTag, "fetchAd: ");
        if (isAdAvailable()) {
            return;
        }
        loadCallback = new OpenAppAd.LoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadError adError) {
                // A failed load leaves appOpenAd and loadTime as they were, so a stale ad stays
                // cached until a later load succeeds.
                Log.e(logTag, "onAdFailedToLoad: " + adError.message);
            }

            @Override
            public final void onAdLoaded(Object o) {
                OpenAppAd ad = (OpenAppAd) o;
                AppOpenManager appOpenManager = AppOpenManager.this;
                appOpenManager.appOpenAd = ad;
                // The load time is recorded so isAdAvailable can age the ad.
                appOpenManager.loadTime = new Date().getTime();
                Log.e(logTag, "onAdLoaded: ");
            }
        };
        LoadRequest request = new LoadRequest(new LoadRequest.Builder());
        String adUnitId = appController.getResources().getString(R.string.open_admob_id);
        Context context = appController;
        OpenAppAd.LoadCallback callback = loadCallback;
        if (callback == null) {
            com.bumptech.glide.manager.b_2.r("loadCallback");
            throw null;
        }
        OpenAppAd.load(context, adUnitId, request, callback);
    }

    /**
     * The checks run in a fixed order. Ads disabled, a loading ad shown, or AdActivity in front:
     * do nothing. An ad already showing or no fresh ad: fetch. LoadingActivity in front: keep the
     * ad without showing it. Otherwise show it.
     */
    @t_2(h_2.a_2.ON_START)
    public final void onStart() {
        Log.e(logTag, "onStart: ");
        RecoverAppController.StateHolder stateHolder = RecoverAppController.stateHolder;
        if (RecoverAppController.adsDisabled) {
            return;
        }
        boolean loadingAdShown = RecoverAppController.isLoadingAdShown;
        if (loadingAdShown) {
            return;
        }
        // onStart requires a current activity. That field is set on start or resume and cleared on
        // any destroy.
        com.bumptech.glide.manager.b_2.j(currentActivity);

        String simpleName = currentActivity.getClass().getSimpleName();

        if (com.bumptech.glide.manager.b_2.i(simpleName, "AdActivity")) {
            return;
        }
        com.bumptech.glide.manager.b_2.j(currentActivity);

        String simpleName2 = currentActivity.getClass().getSimpleName();
        boolean isLoadingActivity = com.bumptech.glide.manager.b_2.i(simpleName2, "LoadingActivity");

        // This fetch also happens while LoadingActivity is in front. That check only blocks
        // showing.
        if (showingAd || !isAdAvailable()) {
            fetchAd();
            return;
        }
        if (isLoadingActivity) {
            return;
        }
        // The content callback is set before show() so it is in place for the whole display.
        OpenAdContentCallback callback = new OpenAdContentCallback(this);

        OpenAppAd ad = this.appOpenAd;
        com.bumptech.glide.manager.b_2.j(ad);
        ad.setContentCallback(callback);
        OpenAppAd ad2 = this.appOpenAd;
        com.bumptech.glide.manager.b_2.j(ad2);
        Activity activity = this.currentActivity;
        com.bumptech.glide.manager.b_2.j(activity);
        ad2.show(activity);
    }

    // A loaded ad is considered usable for four hours
    public final boolean isAdAvailable() {
        if (appOpenAd != null) {
            long time = new Date().getTime() - loadTime;
            // 4 h × 3600 s × 1000 = 14,400,000 ms. The comparison is strict, so an ad exactly four
            // hours old is stale. A clock set back gives a negative age, which still counts as
            // fresh.
            long maxAge = (long) 14400000;

            if (time < maxAge) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        // This is cleared when any activity is destroyed, even one that is not current, until the
        // next start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostCreated(activity, bundle);
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostPaused(activity);
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostResumed(activity);
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle outState) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        com.bumptech.glide.manager.b_2.m(outState, "outState");
        Application.ActivityLifecycleCallbacks.super.onActivityPostSaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPostStopped(activity);
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, bundle);
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreDestroyed(activity);
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPrePaused(activity);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreResumed(activity);
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle outState) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        com.bumptech.glide.manager.b_2.m(outState, "outState");
        Application.ActivityLifecycleCallbacks.super.onActivityPreSaveInstanceState(activity, outState);
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreStarted(activity);
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreStopped(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        com.bumptech.glide.manager.b_2.m(bundle, "bundle");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
        // Both started and resumed set this, so the ad is shown over whichever activity last
        // started or resumed.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        com.bumptech.glide.manager.b_2.m(activity, "activity");
    }
}
