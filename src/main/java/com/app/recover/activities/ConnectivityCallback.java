/*
 * On every network-available event the callback rebuilds the Remote Config setup in a fixed order:
 * settings with a one-hour fetch interval, then a one-entry default map, then a
 * fetch-and-activate. The RemoteConfigFetchListener built around the controller receives the
 * result of that fetch. A lost network is only logged and leaves the stored instance as it was.
 */
package com.app.recover.activities;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import com.google.gson.Gson;

import app.listeners.RemoteConfigFetchListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Pair;

/**
 * Each time a network becomes available, this replaces the shared remote config instance in
 * RecoverAppController.remoteConfig, applies settings, seeds defaults and starts a fetch whose outcome
 * reaches RemoteConfigFetchListener.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {

    /**
     * The same controller is wrapped into the RemoteConfigFetchListener on every onAvailable call.
     */
    public final RecoverAppController controller;

    public ConnectivityCallback(RecoverAppController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onAvailable(Network network) {
        Log.e("AppController", "onAvailable: ");
        RecoverAppController controller = this.controller;

        // A callback built with a null controller fails here with a NullPointerException, before
        // any Remote Config call is made.
        Objects.requireNonNull(controller);
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Every onAvailable call overwrites remoteConfig; the steps below read the field again
        // into this local before each use.
        RecoverAppController.remoteConfig = remoteConfig;
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds is one hour, so repeated network events within an hour are served from
        // cached values rather than a new server fetch.
        long minimumFetchInterval = 3600;
        if (minimumFetchInterval < 0) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + minimumFetchInterval + " is an invalid argument");
        }else {
            builder.setMinimumFetchIntervalInSeconds(minimumFetchInterval);
            FirebaseRemoteConfigSettings remoteConfigSettings = builder.build();
            remoteConfig = RecoverAppController.remoteConfig;
            kotlin.jvm.internal.Intrinsics.checkNotNull(remoteConfig);
            remoteConfig.setConfigSettingsAsync(remoteConfigSettings);
            remoteConfig = RecoverAppController.remoteConfig;
            kotlin.jvm.internal.Intrinsics.checkNotNull(remoteConfig);
            // Gson serialises a bare Object as the empty JSON object "{}", so release_native
            // defaults to that string until a fetched value is activated.
            String emptyJson = new Gson().toJson(new Object());
            Map defaults = MapsKt.mapOf(new Pair<>("release_native", emptyJson));
            HashMap defaultValues = new HashMap();
            // Each default is turned into a String: byte arrays are decoded with the platform
            // charset and anything else goes through toString.
            for (Map.Entry entry : (Set<Map.Entry>) defaults.entrySet()) {
                Object entryValue = entry.getValue();
                if (entryValue instanceof byte[]) {
                    defaultValues.put(entry.getKey(), new String((byte[]) entryValue));
                } else {
                    defaultValues.put(entry.getKey(), entryValue.toString());
                }
            }
            remoteConfig.setDefaultsAsync(defaultValues);
            remoteConfig = RecoverAppController.remoteConfig;
            kotlin.jvm.internal.Intrinsics.checkNotNull(remoteConfig);
            // The listener gets the outcome of the fetch and its activation.
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(controller));
        }
    }

    /**
     * Only logs: the stored remoteConfig and any fetch already started are left untouched.
     */
    @Override
    public final void onLost(Network network) {
        Log.e("AppController", "onLost: ");
    }
}
