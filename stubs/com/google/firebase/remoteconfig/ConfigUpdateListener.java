package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdateListener (firebase-config, not served), with
 * the one member the code calls.
 */
public interface ConfigUpdateListener {

    void onUpdate(ConfigUpdate configUpdate);
}
