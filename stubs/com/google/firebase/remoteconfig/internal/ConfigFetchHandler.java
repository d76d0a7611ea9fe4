package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Remote Config's ConfigFetchHandler (firebase-config, not served): only the library
 * branch of app.fragments.MultiTask (then) reaches it.
 */
public class ConfigFetchHandler {

    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public static class FetchResponse {
    }
}
