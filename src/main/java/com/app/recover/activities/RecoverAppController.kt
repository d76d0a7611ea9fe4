/*
 * Application class that sets up Firebase and Mobile Ads once per process and holds process-wide
 * state in its companion object, which activities read and write directly. onCreate initializes
 * the SDKs, limits ad requests to child-directed, G-rated content, registers a network callback
 * and publishes itself as instance. It then sets adsDisabled: true after a purchase, true inside a
 * trial window measured from a stored timestamp, false otherwise. StateHolder offers other
 * property names over some of the same companion fields, so a write through either side is seen by
 * both. All of this state lives only in memory and starts from its defaults in each new process.
 */
package com.app.recover.activities

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.Log
import androidx.multidex.MultiDex
import app.config.AdConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.purchase.getRemoteBoolean
import app.purchase.AppPrefs
import com.google.firebase.FirebaseApp
import com.google.android.gms.ads.MobileAds

class RecoverAppController : Application() {
    lateinit var prefClass: AppPrefs

    override fun onCreate() {
        super.onCreate()

        // A NullPointerException anywhere in this block returns early, skipping the trial check
        // below; instance may then remain null and adsDisabled may keep its default false.
        try {
            FirebaseApp.initializeApp(this)
            MobileAds.initialize(this)

            // Set only after both SDK calls succeed; isLanguageSelected dereferences it with !!,
            // so reading that property before this line has run throws.
            instance = this

            val configurationBuilder = MobileAds
                .getRequestConfiguration().toBuilder()
            // Child-directed treatment is tagged and the maximum ad content rating is set to G for
            // every ad request made after setRequestConfiguration.
            configurationBuilder
                .setTagForChildDirectedTreatment(1)
                .setMaxAdContentRating("G")

            val config = configurationBuilder.build()
            MobileAds.setRequestConfiguration(config)

            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkRequest = NetworkRequest.Builder()
                .build()

            connectivityManager.registerNetworkCallback(networkRequest, ConnectivityCallback(this))
            // Resets the shared ad counter each time the process starts.
            adCounter = 0
            prefClass = AppPrefs(this)
            adsDisabled = prefClass.isAppInPurchase()
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }

        try {
            prefClass = AppPrefs(this)
            // Recomputed because the block above may have returned before reaching its own
            // assignment; a purchase ends the method with ads disabled.
            adsDisabled = prefClass.isAppInPurchase()

            if (prefClass.isAppInPurchase()) {
                adsDisabled = true
                return
            }

            // Trial window in days: 3 when the remote flag is on, otherwise -1. A value of -1
            // makes the window negative, so the check below passes only when the stored time lies
            // more than a day ahead of now.
            val freeDays = if (getRemoteBoolean("free_trial_ads")) 3 else -1

            val sharedPref = getSharedPreferences("WhatsDeletedPref", MODE_PRIVATE)
            sharedPref.edit()
            // Millisecond timestamp stored under isRewarded; when it is absent the value is 0,
            // which puts the elapsed time far beyond any window.
            val givenTime = sharedPref.getLong("isRewarded", 0)
            val currentTime = System.currentTimeMillis()
            // Holds the full window, not one day: with freeDays 3 it is 3 × 86,400,000 =
            // 259,200,000 ms.
            val oneDayInMillis = freeDays.toLong() * 24 * 60 * 60 * 1000

            // Example: a timestamp stored 2 days ago gives about 172,800,000 ms elapsed, which is
            // under 259,200,000, so ads are disabled; one stored 4 days ago falls outside the
            // window and ads are shown.
            if ((currentTime - givenTime) < oneDayInMillis) {
                adsDisabled = true
                Log.e("AppController", "Time App")
                return
            }
            adsDisabled = false
            Log.e("AppController", "Show Ads")
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs MultiDex at the earliest point the application has a context, before onCreate,
        // so classes from secondary dex files can be loaded.
        MultiDex.install(this)
    }

    /**
     * Each property reads and writes a companion field with a different name: isInterAdLoaded maps
     * to useShortDelay, isOpenedFromApp to premiumOpened, onboardingStep to subscriptionPlan, and
     * isLoadingAdShown to the field of the same name.
     */
    object StateHolder {
        var isInterAdLoaded: Boolean
            get() = useShortDelay
            set(value) {
                useShortDelay = value
            }
        var isOpenedFromApp: Boolean
            get() = premiumOpened
            set(value) {
                premiumOpened = value
            }
        var onboardingStep: Long
            get() = subscriptionPlan
            set(value) {
                subscriptionPlan = value
            }
        var isLoadingAdShown: Boolean
            get() = RecoverAppController.isLoadingAdShown
            set(value) {
                RecoverAppController.isLoadingAdShown = value
            }
    }

    companion object {
        /**
         * JvmField exposes these as plain static fields to Java callers, without getters or
         * setters.
         */
        @JvmField
        var instance: RecoverAppController? = null
        @JvmField
        val stateHolder = StateHolder
        /**
         * Default 1; DisclaimerActivity opens PremiumActivity only when this equals 6.
         */
        @JvmField
        var subscriptionPlan: Long = 1
        @JvmField
        var flagV = false
        @JvmField
        var flagB = false
        @JvmField
        var openMediaTab = false
        @JvmField
        var isLoadingAdShown = false
        @JvmField
        var openAdShown = true
        @JvmField
        var bannerAdEnabled = true
        @JvmField
        var remoteConfig: FirebaseRemoteConfig? = null
        @JvmField
        var instructionsNextCount: Long = 0
        @JvmField
        var mediaTabIndex = 0
        @JvmField
        var valueX = 0
        @JvmField
        var valueE = 0
        @JvmField
        var valueF = 0
        @JvmField
        var valueJ = 0
        /**
         * When true, the disclaimer loading dialog waits about 500 ms instead of about 3000 ms;
         * StateHolder.isInterAdLoaded writes it.
         */
        @JvmField
        var useShortDelay: Boolean = false
        /**
         * Set by onCreate from the purchase state and the trial window; when true,
         * DisclaimerActivity skips its loading dialog.
         */
        @JvmField
        var adsDisabled: Boolean = false
        @JvmField
        var adCounter: Int = 0
        /**
         * A null value makes DisclaimerActivity hide its native ad container.
         */
        @JvmField
        var adConfig: AdConfig? = null
        @JvmField
        var forceInterstitial = false
        @JvmField
        var premiumActive = false
        @JvmField
        var freeUser = true
        @JvmField
        var clickCount = 0
        @JvmField
        var actionCount = 0
        @JvmField
        var businessMessagesClicks = 0
        @JvmField
        var premiumOpened = false
        @JvmField
        var adClickCount = 0
        @JvmField
        var skipAds = false
        @JvmField
        var pageSwitchCount = 0
        // Read from the flag the language and permission screens store once onboarding is done.
        val isLanguageSelected: Boolean
            get() = AppPrefs(instance!!).prefs.getBoolean("isLanguageSelected", false)
    }
}
