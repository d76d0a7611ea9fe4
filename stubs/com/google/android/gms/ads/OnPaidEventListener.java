package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' OnPaidEventListener (play-services-ads, not served here). The
 * stand-in's ads report one paid event when they are shown.
 */
public interface OnPaidEventListener {

    void onPaidEvent(AdValue adValue);
}
