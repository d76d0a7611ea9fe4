package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Remote Config's ConfigCacheClient (firebase-config, not served), with the one
 * member that the library branch of app.fragments.MultiTask (then, kind 5) calls.
 */
public interface ConfigCacheClient {
    Task<ConfigContainer> get();
}
