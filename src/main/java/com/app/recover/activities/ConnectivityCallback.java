package com.app.recover.activities;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import collections.MapUtils;

import configstore.ConfigSnapshot;

import defaults.DefaultsContinuation;

import app.fragments.MultiTask;

import executors.DefaultExecutor;

import fetching.FetchResultContinuation;

import fetchtasks.FetchTaskContinuation;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import json.JsonSerializer;

import app.listeners.RemoteConfigFetchListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigSettings;
import remoteconfig.SettingsCallable;

import tasks.TaskUtils;

import tuples.Pair;

/**
 * Each time a network becomes available, this replaces the shared remote config instance in
 * RecoverAppController.adObject, applies settings, seeds defaults and starts a fetch whose outcome
 * reaches RemoteConfigFetchListener.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    public final RecoverAppController controller;

    public ConnectivityCallback(RecoverAppController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onAvailable(Network network) {
        com.bumptech.glide.manager.b_2.m(network, "network");
        RecoverAppController.StateHolder stateHolder = RecoverAppController.stateHolder;
        RecoverAppController.StateHolder stateHolder2 = RecoverAppController.stateHolder;
        Log.e("AppController", "onAvailable: ");
        RecoverAppController controller = this.controller;

        Objects.requireNonNull(controller);
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        // Every onAvailable call overwrites adObject; the steps below read the field again rather
        // than this local.
        RecoverAppController.adObject = remoteConfig;
        RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
        // Fetches are throttled to at most one per 3600 seconds, which is one hour.
        long minimumFetchInterval = 3600;
        if (minimumFetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
        }else {
            builder.minimumFetchIntervalInSeconds = minimumFetchInterval;
            RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(builder);
            RemoteConfig remoteConfig2 = RecoverAppController.adObject;
            com.bumptech.glide.manager.b_2.j(remoteConfig2);
            TaskUtils.call(remoteConfig2.executor, new SettingsCallable(remoteConfig2, remoteConfigSettings));
            RemoteConfig remoteConfig3 = RecoverAppController.adObject;
            com.bumptech.glide.manager.b_2.j(remoteConfig3);
            String source = new JsonSerializer().toJson(new Object());
            Map defaults = MapUtils.mapOf(new Pair<>("release_native", source));
            HashMap defaultValues = new HashMap();
            // byte[] values become a String in the platform default charset; everything else goes
            // through toString(), so a null value would throw here.
            for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                Object entryValue = entry.getValue();
                if (entryValue instanceof byte[]) {
                    defaultValues.put(entry.getKey(), new String((byte[]) entryValue));
                } else {
                    defaultValues.put(entry.getKey(), entryValue.toString());
                }
            }
            ConfigSnapshot defaultsSnapshot;
            try {
                Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                new JSONObject();
                Date date = ConfigSnapshot.DEFAULT_FETCH_TIME;
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                JSONObject configsJson = new JSONObject(defaultValues);
                defaultsSnapshot = new ConfigSnapshot(configsJson, date, jsonArray, jsonObject, 0L);
            } catch (JSONException ex) {
                // When the defaults cannot be built, nothing is stored, but the fetch below still
                // runs.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
                TaskUtils.forResult(null);
                defaultsSnapshot = null;
            }
            // Defaults are only stored when they could be converted to JSON
            if (defaultsSnapshot != null) {
                remoteConfig3.defaultsStore.put(defaultsSnapshot).continueOnSuccess(DefaultExecutor.INSTANCE, DefaultsContinuation.INSTANCE);
            }
            RemoteConfig remoteConfig4 = RecoverAppController.adObject;
            com.bumptech.glide.manager.b_2.j(remoteConfig4);
            com.google.firebase.remoteconfig.internal.b_2 fetchHandler = remoteConfig4.fetchHandler;
            // The settings call above was handed to an executor, so this stored interval can still
            // be the one from before it ran. The handler constant is used when nothing is stored.
            long cachedFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.b_2.i);
            // This is a copy, so the header added next does not change fetchHandler.h.
            HashMap headers = new HashMap(fetchHandler.h);
            headers.put("X-Firebase-RC-Fetch-Type", com.google.firebase.remoteconfig.internal.b_2.b_3.BASE.getValue() + "/1");
            // Each later stage runs only when the one before it succeeds. The listener is attached
            // to the end of the chain.
            fetchHandler.e.b().continueWith(fetchHandler.c, new FetchTaskContinuation(fetchHandler, cachedFetchInterval, headers)).continueOnSuccess(DefaultExecutor.INSTANCE, FetchResultContinuation.INSTANCE)
                    .continueOnSuccess(remoteConfig4.executor, new MultiTask(remoteConfig4, 5)).addListener(new RemoteConfigFetchListener(controller));
        }
    }

    /**
     * Losing the network only logs. It does not cancel a fetch that onAvailable started.
     */
    @Override
    public final void onLost(Network network) {
        com.bumptech.glide.manager.b_2.m(network, "network");
        RecoverAppController.StateHolder stateHolder = RecoverAppController.stateHolder;
        RecoverAppController.StateHolder stateHolder2 = RecoverAppController.stateHolder;
        Log.e("AppController", "onLost: ");
    }
}
