package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

/**
 * Stand-in for Google Mobile Ads' AdMobAdapter (play-services-ads, not served here): only the
 * class, which names the AdMob network's extras in AdRequest.Builder.addNetworkExtrasBundle.
 */
public final class AdMobAdapter implements MediationExtrasReceiver {
}
