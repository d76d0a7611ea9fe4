/*
 * Shows a disclaimer screen that may host a native ad, then sends the user on to either the
 * premium screen or the permissions screen. onCreate builds the layout and starts interstitial
 * loading through the shared AdManager. It then uses remote config strings and flags to pick which
 * native ad template and which next control are visible, and how tall the ad container is. Two of
 * the next controls go through showLoadingAdThenProceed, which may show a blocking loading dialog
 * and pass it to a delayed DispatchTask; the third calls openNextScreen directly. Routing reads
 * process-wide fields on RecoverAppController, so the outcome depends on values left there by the
 * application class and other screens.
 */
package com.app.recover.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ImageView
import app.ads.AdManager
import app.ads.NativeAdManager
import com.app.dispatch.BaseActivity
import app.purchase.AppPrefs
import app.purchase.getRemoteBoolean
import app.purchase.getRemoteString
import app.purchase.logEvent
import app.recover.tasks.DispatchTask
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.TemplateView
import databinding.ActivityDisclaimerBinding

class DisclaimerActivity : BaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Inflated in onCreate; hideAllAdViews and the click setup read it, so they must not run
     * before onCreate has assigned it.
     */
    lateinit var binding: ActivityDisclaimerBinding
    /**
     * Created in onCreate; showLoadingAdThenProceed writes through its editor, so that method also
     * needs onCreate to have run first.
     */
    lateinit var prefClass: AppPrefs

    fun showLoadingAdThenProceed() {
        // Records the DiscTime flag before any branch, so it is stored whether or not the loading
        // dialog appears; commit writes it synchronously rather than in the background.
        prefClass.editor.putBoolean("DiscTime", true)
        prefClass.editor.commit()
        // The loading dialog is skipped when ads are disabled or the remote flag is off; the user
        // then moves on at once.
        if (!RecoverAppController.adsDisabled && getRemoteBoolean("Splash_inter_checks")) {
            try {
                // Set before the dialog is built, so the shared flag stays true even if building
                // or showing the dialog throws below.
                RecoverAppController.isLoadingAdShown = true
                val loadingDialog = Dialog(this, R.style.BottomSheetTransparent)
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back presses cannot close this dialog, so it stays on screen until code acts on
                // it.
                loadingDialog.setCancelable(false)
                loadingDialog.setContentView(R.layout.layout_loading_ad)
                val gifImageView = loadingDialog.findViewById<View>(R.id.loadingImg) as ImageView

                // Using Glide to load the loading animation

                Glide.with(this)
                    .load(R.drawable.loading_animation)
                    .into(gifImageView)

                // Delay before showing the next screen
                val loadingDelay = (if (RecoverAppController.useShortDelay) 500 else 3000).toLong()
                try {
                    // The task is posted before show(), so the delay starts counting now: about
                    // 500 ms when useShortDelay is true, otherwise about 3000 ms. The dialog, this
                    // activity and the value 3 are handed to DispatchTask.
                    Handler(Looper.getMainLooper()).postDelayed(
                        DispatchTask(
                            loadingDialog,
                            this,
                            3
                        ), loadingDelay
                    )
                    loadingDialog.show()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
            }
        } else {
            openNextScreen()
        }
    }

    /** Runs when the "Disclaimer" interstitial is closed (or none was shown). */
    fun continueToApp() {
        openNextScreen()
    }

    /**
     * Chooses the destination from RecoverAppController.subscriptionPlan: a value of 6 opens
     * PremiumActivity, and anything else, including the default 1, opens PermissionsActivity.
     */
    fun openNextScreen() {
        val intent =
            if (RecoverAppController.subscriptionPlan == 6L) Intent(
                this,
                PremiumActivity::class.java
            ) else Intent(
                this,
                PermissionsActivity::class.java
            )
        this.startActivity(intent)
        // Finishing after starting the next screen removes the disclaimer from the back stack, so
        // Back from the next screen does not return here.
        this.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisclaimerBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)

        prefClass = AppPrefs(this)
        // Creates the shared AdManager only when none exists yet, so a manager built by an earlier
        // screen is reused; loadInterstitials is still called on every onCreate.
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(this)
        }
        AdManager.instance!!.loadInterstitials(this)
        val nativeAdView: TemplateView
        val containerHeight: Int
        // With no ad config or the disclaimer ad turned off, the whole container is hidden and the
        // three next controls keep whatever visibility the layout inflated them with.
        if (RecoverAppController.adConfig != null && RecoverAppController.adConfig!!.disclaimerAd.show) {
            binding.adsContainer.visibility = View.VISIBLE
            // Resets every template and next control to GONE, so each branch below only has to
            // turn on the views it wants.
            hideAllAdViews()
            // The big variant uses the large template, a 220sdp container and only btnNextStep as
            // the next control; any other value of the remote string takes the compact path.
            if (getRemoteString("disclaimer_native_size") == "big") {
                binding.btnNextStep.visibility = View.VISIBLE
                binding.largeTemplate.visibility = View.VISIBLE
                nativeAdView = binding.largeTemplate
                containerHeight = (getResources().getDimensionPixelSize(R.dimen._220sdp))
            } else {
                // Compact variant: the remote flag places the native ad in the top template when
                // true, otherwise in the bottom one.
                if (getRemoteBoolean("disclaimer_native_control")) {
                    binding.templateTop.visibility = View.VISIBLE
                    nativeAdView = binding.templateTop
                } else {
                    hideAllAdViews()
                    binding.templateBottom.visibility = View.VISIBLE
                    nativeAdView = binding.templateBottom
                }


                // Picks exactly one next control: next_button shows layoutNext, bottom_arrow shows
                // btnNextBottom, and any other value shows btnNextStep.
                when (getRemoteString("disclaimer_design_control")) {
                    "next_button" -> {
                        binding.layoutNext.visibility = View.VISIBLE
                        binding.btnNextBottom.visibility = View.GONE
                        binding.btnNextStep.visibility = View.GONE
                    }

                    "bottom_arrow" -> {
                        binding.layoutNext.visibility = View.GONE
                        binding.btnNextBottom.visibility = View.VISIBLE
                        binding.btnNextStep.visibility = View.GONE
                    }

                    else -> {
                        binding.layoutNext.visibility = View.GONE
                        binding.btnNextBottom.visibility = View.GONE
                        binding.btnNextStep.visibility = View.VISIBLE
                    }
                }
                containerHeight = (getResources().getDimensionPixelSize(R.dimen._100sdp))
            }

            // Set the layout height dynamically
            val layoutParams = binding.adsContainer.layoutParams
            // Replaces the container height with the chosen pixel size, 220sdp for big and 100sdp
            // otherwise; reassigning layoutParams makes the view apply the change.
            layoutParams.height = containerHeight
            binding.adsContainer.layoutParams = layoutParams


            val adUnitId = RecoverAppController.adConfig!!.disclaimerAd.key
            // Receives the template picked above together with the loading view and both ad
            // containers, and loading begins at once.
            val nativeAdManager = NativeAdManager(
                this,
                adUnitId,
                nativeAdView,
                binding.lrLoading,
                binding.rlAds,
                binding.adsContainer
            )
            nativeAdManager.loadNativeAd()
        } else {
            binding.adsContainer.visibility = View.GONE
        }

        // The event name depends on prefClass.isFirstUser(): DisclaimerScreen_first is logged when
        // it returns false and DisclaimerScreen_next when it returns true.
        logEvent(
            if (!prefClass.isFirstUser()) "DisclaimerScreen_first" else "DisclaimerScreen_next"
        )

        // layoutNext and btnNextBottom go through the optional loading dialog, while btnNextStep
        // opens the next screen at once.
        binding.layoutNext.setOnClickListener {
            showLoadingAdThenProceed()
        }

        binding.btnNextBottom.setOnClickListener {
            showLoadingAdThenProceed()
        }

        binding.btnNextStep.setOnClickListener {
            openNextScreen()
        }
    }

    /**
     * Hides both next buttons, the next layout and all three native templates, and leaves the ads
     * container itself as it is.
     */
    fun hideAllAdViews() {
        binding.btnNextStep.visibility = View.GONE
        binding.btnNextBottom.visibility = View.GONE
        binding.layoutNext.visibility = View.GONE
        binding.templateTop.visibility = View.GONE
        binding.templateBottom.visibility = View.GONE
        binding.largeTemplate.visibility = View.GONE
    }
}
