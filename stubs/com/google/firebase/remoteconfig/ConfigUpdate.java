package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's ConfigUpdate (firebase-config, not served): the update a
 * ConfigUpdateListener is handed. The stand-in's config sends no real-time updates.
 */
public abstract class ConfigUpdate {
}
