package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms:play-services-ads), which is
 * not served here. Initialisation completes at once and the request configuration is kept.
 * Every load in this stand-in succeeds with a plain ad, posted on the main looper, unless a test
 * sets {@link #failLoadsForTest}: then every load fails with a no-fill LoadAdError.
 */
public class MobileAds {

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Set only by tests: makes every ad load fail with a no-fill LoadAdError. */
    public static boolean failLoadsForTest;

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * Does nothing here; the library starts initialising the SDK and its mediation adapters.
     */
    public static void initialize(Context context) {
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
