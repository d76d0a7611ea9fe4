/*
 * Runs as a coroutine body that makes sure one shared AdManager exists, building it from the held
 * MainActivity when the static instance is still null, and then asks it to load interstitials for
 * that activity. NetworkStateCallback launches it. create binds a fresh copy to a new
 * continuation, and invoke starts that copy with Unit. Any exception from building or loading the
 * manager is logged, and the coroutine still finishes normally.
 */
package com.app.recover.activities;

import android.util.Log;

import kotlin.ResultKt;

import app.ads.AdManager;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

@DebugMetadata(c = "com.app.recover.activities.MainActivity$checkNetworkAndCallInter$networkCallback$1$onAvailable$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class AdsInitContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public AdsInitContinuation(MainActivity activity, Continuation continuation) {
        // Arity 2 matches the two arguments of Function2: the coroutine scope and the
        // continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation<?> continuation) {
        return new AdsInitContinuation(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is cast to CoroutineScope, so passing anything else throws
        // ClassCastException before the body runs.
        return ((AdsInitContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Creates the shared ad manager on first use and loads the interstitials.
    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failed result, it is rethrown here, before any ad
        // work starts.
        ResultKt.throwOnFailure(result);
        try {
            MainActivity mainActivity = this.activity;
            // Later runs find the static instance already set and reuse it rather than building a
            // second manager.
            if (AdManager.instance == null) {
                Intrinsics.checkNotNull(mainActivity);
                AdManager.instance = new AdManager(mainActivity);
            }
            AdManager adManager = AdManager.instance;
            Intrinsics.checkNotNull(adManager);
            adManager.loadInterstitials(this.activity);
        } catch (Exception e) {
            // Both the stack trace and a log line are written, and the exception is swallowed so
            // the launch never fails.
            e.printStackTrace();
            Log.e("GoogleAds_", "error on main " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
