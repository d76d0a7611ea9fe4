package com.app.recover.activities;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import com.bumptech.glide.manager.b_2;

import shared.CoroutineLauncher;

import scopes.CoroutineScopeKt;
import scopes.Dispatchers;

import dispatch.IoContext;

/**
 * Reloads ads whenever the device reports an available network.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;

    public NetworkStateCallback(MainActivity activity) {
        this.activity = activity;
    }

    // Loads the ads again once a network becomes available.
    @Override
    public void onAvailable(Network network) {
        b_2.m(network, "network");
        Log.e("AppController", "onAvailable: ");
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Runs on an IO scope, so the callback returns at once. Each newly available network
        // starts another load.
        CoroutineLauncher.launch$default(CoroutineScopeKt.CoroutineScope(IoContext.INSTANCE), null, new AdsInitContinuation(this.activity, null), 3);
    }

    @Override
    public void onLost(Network network) {
        b_2.m(network, "network");
        // Losing the network only logs; nothing is cancelled.
        Log.e("AppController", "onLost: ");
    }
}
