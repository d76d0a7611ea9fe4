/*
 * Loads and shows full-screen interstitial ads from three ad unit ids read from string resources:
 * a high-floor unit, a low-floor unit and a backup unit. Every loaded ad and every loading flag
 * lives in the companion object, so all AdManager instances share them. loadInterstitials starts
 * each request that has no stored ad and none in flight, and the matching load callback stores the
 * result and clears its flag. showInterstitial picks the high-floor ad first, then low-floor, then
 * backup, and each outcome ends in onAdDismissed, which clears the used slot, runs the caller's
 * Callable and may reload.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.callbacks.AdPaidListener
import app.purchase.getRemoteBoolean
import app.purchase.logEvent
import com.app.recover.activities.RecoverAppController
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.Callable

class AdManager(mContext: Context) {
    /**
     * The getter reads the companion field on each access, so an ad loaded through another
     * instance is seen here too.
     */
    private val mInterstitialHF: InterstitialAd?
        get() = highFloorAd

    private val mInterstitialLF: InterstitialAd?
        get() = lowFloorAd

    /**
     * Only the flags are reset and stored ads are kept. A request still pending from before is
     * therefore not counted as in flight, so the next loadInterstitials call can start it again.
     */
    init {
        Log.e("GoogleAds_", "Call GoogleAds class")
        highFloorNoFill = false
        loadingHighFloor = false
        loadingLowFloor = false
        loadingBackup = false
        interstitialShown = false
    }

    fun loadInterstitials(context: Context) {
        // The blocks below do not depend on each other, so one call can start the low-floor and
        // high-floor requests side by side.
        if (!RecoverAppController.adsDisabled) {
            Log.e("GoogleAds_", "Outside Loading")
            // The flag is set before the request starts, so repeated calls while the request is
            // pending do not issue duplicates.
            if (mInterstitialLF == null && !loadingLowFloor) {
                Log.e("GoogleAds_", "Loading LF")
                loadingLowFloor = true
                try {
                    logEvent(context, "IT0_Loading_Inter_LF")
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        context,
                        context.resources.getString(R.string.admob_interstitial_low),
                        adRequest,
                        LowFloorLoadCallback(context, this)
                    )
                } catch (e: Exception) {
                    Log.e("GoogleAds_", "error while initiating request: " + e.message)
                }
            }

            // Once highFloorNoFill is set, the high-floor unit is never requested again until a
            // new AdManager resets the flag in init.
            if (mInterstitialHF == null && !highFloorNoFill && !loadingHighFloor) {
                Log.e("GoogleAds_", "Loading HF")
                loadingHighFloor = true
                try {
                    logEvent(context, "IT0_Loading_Inter_HF")
                    val adRequest = AdRequest.Builder().build()
                    InterstitialAd.load(
                        context,
                        context.resources.getString(R.string.admob_interstitial_high),
                        adRequest,
                        HighFloorLoadCallback(context, this)
                    )
                } catch (e: Exception) {
                    Log.e("GoogleAds_", "error while initiating request: " + e.message)
                }
            }

            // Load backup only if high floor returned no fill
            if (highFloorNoFill && getRemoteBoolean("use_backup_inter")) {
                if (backupAd == null && !loadingBackup) {
                    Log.e("GoogleAds_", "Loading Backup")
                    loadingBackup = true
                    try {
                        logEvent(context, "IT0_Loading_Inter_Backup")
                        val adRequest = AdRequest.Builder().build()
                        InterstitialAd.load(
                            context,
                            context.resources.getString(R.string.admob_interstitial_backup),
                            adRequest,
                            BackupLoadCallback(context, this)
                        )
                    } catch (e: Exception) {
                        Log.e("GoogleAds_", "error while initiating request: " + e.message)
                    }
                }
            }
        }
    }

    /**
     * Level 1 is the low-floor slot, 2 is high-floor and 3 is backup. Clearing the slot first
     * matters because loadInterstitials only requests slots that are null.
     */
    private fun onAdDismissed(
        activity: Activity,
        reloadAfterShow: Boolean,
        function: Callable<*>,
        level: Int
    ) {
        when (level) {
            1 -> {
                // Cleaning interstitial ad reference
                lowFloorAd = null
            }

            2 -> {
                highFloorAd = null
            }

            3 -> {
                backupAd = null
            }
        }

        // The finally block runs the reload even when the caller's Callable throws.
        try {
            function.call()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (reloadAfterShow) loadInterstitials(activity)
        }
    }

    /**
     * Call this method from your activity to display the ad
     */
    fun showInterstitial(
        activity: Activity,
        reloadAfterShow: Boolean,
        placement: String,
        function: Callable<*>
    ) {
        // For example, if the high-floor slot is empty and the low-floor slot is loaded, the
        // low-floor ad is used at level 1. If both are empty, level becomes 3 even when backupAd
        // is also null.
        var thisAd = mInterstitialHF
        var level = 2
        var floorType = "HF"
        if (thisAd == null && mInterstitialLF != null) {
            Log.d("GoogleAds_", "Should Show Interstitial 1")
            thisAd = mInterstitialLF
            level = 1
            floorType = "LF"
        }
        if (thisAd == null) {
            Log.d("GoogleAds_", "Should Show Interstitial 3")
            thisAd = backupAd
            level = 3
            floorType = "Backup"
        }
        logEvent(activity, "IT0_Show_Called")
        if (thisAd != null) {
            Log.d("GoogleAds_", "Showing Interstitial")
            // The callbacks use this captured copy so that each callback clears the slot of the ad
            // that was actually shown.
            val shownLevel = level
            thisAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    onAdDismissed(activity, reloadAfterShow, function, shownLevel)
                }

                // A failure to show is handled like a dismissal, so the caller's Callable still
                // runs and the slot is still cleared.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    logEvent(activity, "IT0_Inter_Failed_To_Show_" + floorType)
                    onAdDismissed(activity, reloadAfterShow, function, shownLevel)
                }

                override fun onAdShowedFullScreenContent() {
                    logEvent(activity, "IT0_Inter_Shown")
                    logEvent(activity, "IT0_Inter_Shown_" + floorType + "_" + placement)
                    interstitialShown = true
                }

                override fun onAdImpression() {
                    logEvent(activity, "IT0_Inter_Impression")
                }

                override fun onAdClicked() {
                    logEvent(activity, "IT0_Inter_Clicked")
                }
            }

            // A new paid-event listener is attached on every show, tied to the showing activity.
            thisAd.onPaidEventListener = AdPaidListener(activity)

            thisAd.show(activity)
        } else {
            // With no ad available, the event logged depends on connectivity. Control then
            // continues at once through onAdDismissed at level 3, so the caller's flow is not
            // blocked.
            if (connectivityChecker.isNetworkAvailable(activity)) {
                logEvent(activity, "IT0_Inter_Not_Available")
                logEvent(activity, "IT0_Inter_Not_Available_$placement")
            } else {
                logEvent(activity, "IT0_Inter_Not_Available_Internet")
                logEvent(activity, "IT0_Inter_Not_Available_Internet_$placement")
            }
            onAdDismissed(activity, reloadAfterShow, function, level)
            Log.d("GoogleAds_", "Showing Interstitial 2")
        }
    }

    /**
     * useShortDelay is set true on load and false on failure. Because all three callbacks write
     * it, whichever unit finishes last decides its value.
     */
    internal class LowFloorLoadCallback(private val context: Context, private val adManager: AdManager) :
        InterstitialAdLoadCallback() {

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.e("GoogleAds_", "Ad loaded LF.")
            logEvent(context, "IT0_Inter_LF_Loaded")
            lowFloorAd = interstitialAd
            loadingLowFloor = false
            RecoverAppController.useShortDelay = true
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            logEvent(context, "IT0_Inter_LF_Failed_To_Load")
            Log.e("GoogleAds_", adManager.errorMessage(adError.code))
            Log.e("GoogleAds_", "Ad Failed LF.")
            loadingLowFloor = false
            lowFloorAd = null
            RecoverAppController.useShortDelay = false
        }
    }

    /**
     * On success this behaves like the low-floor callback, but it writes the high-floor slot and
     * flag.
     */
    internal class HighFloorLoadCallback(private val context: Context,  val adManager: AdManager) :
        InterstitialAdLoadCallback() {

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.e("GoogleAds_", "Ad loaded HF.")
            logEvent(context, "IT0_Inter_HF_Loaded")
            highFloorAd = interstitialAd
            RecoverAppController.useShortDelay = true
            loadingHighFloor = false
        }

        /**
         * Error codes other than no fill leave highFloorNoFill false, so the next
         * loadInterstitials call retries the high-floor unit.
         */
        override fun onAdFailedToLoad(adError: LoadAdError) {
            logEvent(context, "IT0_Inter_HF_Failed_To_Load")
            Log.e("GoogleAds_", adManager.errorMessage(adError.code))
            highFloorAd = null
            RecoverAppController.useShortDelay = false
            loadingHighFloor = false
            // No fill on the high floor: stop retrying it and load again so the backup can be requested
            if (adError.code == AdRequest.ERROR_CODE_NO_FILL) {
                highFloorNoFill = true
                // The reload skips the high-floor unit, which is now blocked, and requests the
                // backup only if the remote flag use_backup_inter is true.
                adManager.loadInterstitials(context)
            }
            Log.e("GoogleAds_", "onAdFailedToLoad: HF")
        }
    }

    /**
     * Nothing in this file resets highFloorNoFill after a backup failure, so later
     * loadInterstitials calls keep requesting the backup while its slot is empty.
     */
    internal class BackupLoadCallback(private val context: Context,private val adManager: AdManager) :
        InterstitialAdLoadCallback() {

        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            Log.e("GoogleAds_", "Ad loaded Backup.")
            logEvent(context, "IT0_Inter_Backup_Loaded")
            backupAd = interstitialAd
            loadingBackup = false
            RecoverAppController.useShortDelay = true
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            logEvent(context, "IT0_Inter_Backup_Failed_To_Load")
            Log.e("GoogleAds_", adManager.errorMessage(adError.code))
            Log.e("GoogleAds_", "Ad Failed Backup.")
            loadingBackup = false
            backupAd = null
            RecoverAppController.useShortDelay = false
        }
    }

    private class ConnectivityChecker {

        /**
         * The result is true only when an active network exists and is both available and
         * connected. No active network or a NullPointerException gives false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            var result = false
            try {
                val cm = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm
                    .activeNetworkInfo
                result = activeNetwork != null &&
                        activeNetwork.isAvailable &&
                        activeNetwork.isConnected
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            return result
        }
    }

    /**
     * Codes not listed map to an empty string, so the log line for them is blank.
     */
    private fun errorMessage(code: Int): String {
        return when (code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error"
            AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid request"
            AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network Error"
            AdRequest.ERROR_CODE_NO_FILL -> "No fill"
            else -> {
                ""
            }
        }
    }

    /**
     * instance stays null until setInstance is called, and getInstance simply returns it.
     */
    companion object {
        @JvmField
        var instance: AdManager? = null

        @JvmStatic
        fun getInstance(): AdManager? = instance

        @JvmStatic
        fun setInstance(adManager: AdManager?) {
            instance = adManager
        }

        private var interstitialShown = false
        private var highFloorAd: InterstitialAd? = null
        private var lowFloorAd: InterstitialAd? = null
        private var backupAd: InterstitialAd? = null
        private var loadingHighFloor = false
        private var loadingLowFloor = false
        private var loadingBackup = false
        private val connectivityChecker = ConnectivityChecker()
        /**
         * Set only by the high-floor no-fill path and cleared only in init. It gates both the
         * high-floor retry and the backup request.
         */
        private var highFloorNoFill = false
    }
}
