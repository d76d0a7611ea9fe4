package com.google.firebase.remoteconfig.internal;

/**
 * Stand-in for Remote Config's ConfigContainer (firebase-config, not served): only the library
 * branch of app.fragments.MultiTask (then) reaches it.
 */
public class ConfigContainer {
}
