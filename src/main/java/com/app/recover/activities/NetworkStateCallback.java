/*
 * Network callback that, each time a network becomes available, launches AdsInitContinuation on
 * the IO dispatcher so that the ad manager is created if needed and interstitials are loaded.
 * Losing a network only writes a log line.
 */
package com.app.recover.activities;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    // Loads the ads again once a network becomes available.
    @Override
    public void onAvailable(Network network) {
        Log.e("AppController", "onAvailable: ");
        // A new scope is built on every call and the returned Job is not kept, so nothing here
        // cancels the launch. The null continuation is not used to run the body, because launch
        // goes through create with its own continuation.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdsInitContinuation(this.activity, null));
    }

    @Override
    public void onLost(Network network) {
        // No ad state is touched when the network is lost.
        Log.e("AppController", "onLost: ");
    }
}
