package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Remote Config's ConfigFetchHandler (firebase-config, not served): only the library
 * branch of app.fragments.MultiTask (then) reaches it.
 */
public class ConfigFetchHandler {

    public static class FetchResponse {
    }
}
