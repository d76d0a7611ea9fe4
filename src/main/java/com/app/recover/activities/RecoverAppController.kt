package com.app.recover.activities

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.util.Log
import androidx.multidex.MultiDex
import adsconfig.RequestConfig
import adsdk.AdsSettingsHolder
import app.config.AdConfig
import holders.AdObject
import app.purchase.Analytics
import app.purchase.AppPrefs
import startup.AppInitializer
import com.google.android.gms.ads.MobileAds

class RecoverAppController : Application() {
    lateinit var prefClass: AppPrefs

    override fun onCreate() {
        super.onCreate()

        try {
            AppInitializer.initialize(this)
            // Ads initialisation runs before the request configuration is applied below.
            MobileAds.a(this)

            instance = this

            val configurationBuilder = AdsSettingsHolder.getInstance()
                .requestConfig.toBuilder()
            configurationBuilder
                .setChildDirectedTag(1)
                .setMaxContentRating("G")

            val config = RequestConfig(
                configurationBuilder.childDirectedTag,
                configurationBuilder.underAgeTag,
                configurationBuilder.maxContentRating,
                configurationBuilder.testDeviceIds,
                configurationBuilder.personalizationState
            )
            MobileAds.b(config)

            val connectivityManager =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val networkRequest = NetworkRequest.Builder()
                .build()

            connectivityManager.registerNetworkCallback(networkRequest, ConnectivityCallback(this))
            adCounter = 0
            prefClass = AppPrefs(this)
            adsDisabled = prefClass.isAppInPurchase()
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        }

        try {
            prefClass = AppPrefs(this)
            adsDisabled = prefClass.isAppInPurchase()

            // Purchasers never see ads and skip the free-period check.
            if (prefClass.isAppInPurchase()) {
                adsDisabled = true
                return
            }

            // With the flag off, freeDays is -1, so the window is negative and the check below
            // fails for any past reward time.
            val freeDays = if (Analytics.isFeatureEnabled("free_trial_ads")) 3 else -1

            val sharedPref = getSharedPreferences("WhatsDeletedPref", MODE_PRIVATE)
            // The editor returned here is never used or committed.
            sharedPref.edit()
            val givenTime = sharedPref.getLong("isRewarded", 0)
            val currentTime = System.currentTimeMillis()
            // With 3 days the window is 3 * 86,400,000 = 259,200,000 ms.
            val oneDayInMillis = freeDays.toLong() * 24 * 60 * 60 * 1000

            // A missing reward time reads as 0, so the difference is the full epoch time and ads
            // stay enabled.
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
        MultiDex.install(this)
    }

    companion object {
        var instance: RecoverAppController? = null
        var subscriptionPlan: Long = 1
        var flagV = false
        var flagB = false
        var flagD = false
        var isLoadingAdShown = false
        var openAdShown = true
        var bannerAdEnabled = true
        var adObject: AdObject? = null
        var timestampW: Long = 0
        var counterC = 0
        var valueX = 0
        var valueE = 0
        var valueF = 0
        var valueJ = 0
        var useShortDelay: Boolean = false
        var adsDisabled: Boolean = false
        @JvmField
        var adCounter: Int = 0
        var adConfig: AdConfig? = null
    }
}
