package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.app.recover.activities.RecoverAppController;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the ad configuration from Remote Config, caching it in preferences, and mapping it onto
 * AdConfig.
 */
public final class RemoteConfigLoader {
    public final String buildVariant = "release_native";

    public final void loadRemoteConfig(Context context) {
        SharedPreferences pref = context.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        
        FirebaseRemoteConfig remoteConfig = RecoverAppController.remoteConfig;
        String configData = remoteConfig != null ? remoteConfig.getString(buildVariant) : null;
        
        try {
            // Fall back to the cached config when nothing usable was fetched
            if (configData == null || configData.length() == 0 || Intrinsics.areEqual(configData, "{}")) {
                // Null when nothing was stored: nothing is cached and adConfig keeps its value.
                configData = pref.getString("configData", null);
            }
            if (configData != null) {
                editor.putString("configData", configData);
                editor.apply();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        
        // Round-trips through a generic Object first so that a null parse is detected before
        // mapping to AdConfig; on failure adConfig keeps its previous value.
        Object fromJson = new Gson().fromJson(configData, Object.class);
        if (fromJson != null) {
            Log.e("AppController", "RemoteSuccess");
            String json = new Gson().toJson(fromJson);
            RecoverAppController.adConfig = new Gson().fromJson(json, AdConfig.class);
        } else {
            Log.e("AppController", "RemoteFail");
        }
    }
}
