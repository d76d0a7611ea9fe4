/*
 * Shows a paywall screen after splash: onCreate picks a billing product from remote-config flags,
 * fills in its price text, applies one of three color themes and shows the single exit control
 * that remote config selects. The subscribe button goes through onSubscribeClick, which starts the
 * purchase flow for selectedProduct or, when that is null, logs a failure reason based on
 * connectivity and shows a toast. The cross buttons call navigateNext directly. The tryLimited
 * control goes through routeAfterSplash, which may show an offer dialog, open an offer activity or
 * show a loading overlay before navigating. The routing reads and writes shared flags on
 * RecoverAppController.StateHolder, and the dialogShown field stops the offer dialog from being
 * offered twice.
 */
package com.app.recover.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.app.dispatch.BaseActivity
import com.android.billingclient.api.ProductDetails
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.bumptech.glide.Glide
import databinding.IapDiscountOfferDialogBinding
import databinding.IapLifeTimeOfferDialogBinding
import databinding.ActivityPremiumBinding
import app.purchase.applyButtonAnimation
import app.purchase.getRemoteBoolean
import app.purchase.getRemoteLong
import app.purchase.getRemoteString
import app.purchase.logEvent
import app.purchase.showViewDelayed
import app.purchase.AppPrefs
import app.purchase.BillingManager
import app.recover.tasks.UiTask

class PremiumActivity : BaseActivity() {
    /**
     * Only used as the Log tag in onSubscribeClick's exception handler.
     */
    var logTag = "RemoveAds"
    /**
     * Set once in onCreate from a static BillingManager product field, so it can be null when that
     * field is null; onSubscribeClick treats null as the failure path.
     */
    var selectedProduct: ProductDetails? = null
    /**
     * Both lateinit fields are assigned in onCreate; navigateNext reads prefClass and
     * showLoadingThenNext reads binding, so calling either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPremiumBinding
    lateinit var prefClass: AppPrefs
    /**
     * Set to true when routeAfterSplash shows an offer dialog and reset in onCreate; the first
     * check in routeAfterSplash reads it to skip a second dialog.
     */
    var dialogShown = false

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun onSubscribeClick(activity: PremiumActivity) {
            try {
                logEvent(activity, "btnSub_click")
                if (activity.selectedProduct == null) {
                    logEvent(activity, "btnSub_click_fail")
                    // Connectivity is checked only to choose the failure event name; the toast
                    // text is the same either way.
                    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // Below API 23 (M) this is always false, so older devices always log the
                    // internet failure.
                    val isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val network = connectivityManager.activeNetwork
                        if (network != null) {
                            val capabilities = connectivityManager.getNetworkCapabilities(network)
                            // Only Wi-Fi or cellular transports count, so a network with only
                            // another transport, such as Ethernet, is treated as offline.
                            capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                        } else false
                    } else false
                    // Online but without a product means billing itself is unavailable
                    logEvent(activity, if (isConnected) "btnSub_click_fail_unavailable" else "btnSub_click_fail_internet")
                    Toast.makeText(activity, "Please check your Internet Connection and Restart the Application", Toast.LENGTH_LONG).show()
                    return
                }
                logEvent(activity, "btnSub_click_success")
                // selectedProduct was checked for null just above, which is what the !! relies on.
                BillingManager.instance.launchPurchaseFlow(activity, activity.selectedProduct!!)
            } catch (e: RuntimeException) {
                Log.e(activity.logTag, "Exception : ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Chooses the next step when the tryLimited control is tapped. Example: on the second tap,
     * with dialogShown true, show_offer_dialog_again false and splash_iap_next_screen "dialog", no
     * dialog is shown. Instead the loading overlay appears if an interstitial is loaded, otherwise
     * navigateNext runs at once.
     */
    fun routeAfterSplash() {
        if (dialogShown && !getRemoteBoolean("show_offer_dialog_again") && getRemoteString("splash_iap_next_screen") == "dialog") {
            if (RecoverAppController.StateHolder.isInterAdLoaded) {
                showLoadingThenNext()
            } else {
                navigateNext()
            }
            return
        }

        // "" and "inter" behave the same (loader if an interstitial is loaded, else navigate), and
        // "off" behaves like any unknown value.
        when (getRemoteString("splash_iap_next_screen")) {
            "" -> { if (RecoverAppController.StateHolder.isInterAdLoaded) { showLoadingThenNext() } else { navigateNext() } }
            "dialog" -> {
                // Set before the dialog is built, so it stays true even when the dialog method
                // returns early because of the isAppInPurchase preference.
                dialogShown = true
                val offerType = getRemoteString("offer_screen_type")
                // "fifty_off" and "low_price" get the discount dialog with that type; every other
                // value, including an empty string, gets the lifetime dialog.
                when (offerType) {
                    "fifty_off","low_price" -> showDiscountOfferDialog(offerType)
                    else -> showLifeTimeOfferDialog()
                }
            }
            "inter" -> { if (RecoverAppController.StateHolder.isInterAdLoaded) { showLoadingThenNext() } else { navigateNext() } }
            "activity" -> {
                // Hands off to the offer activity and finishes this one, so navigateNext is not
                // called on this path.
                startActivity(Intent(this, SubscriptionOfferActivity::class.java))
                finishAfterTransition()
            }
            "off" -> navigateNext()
            else -> navigateNext()
        }
    }

    /**
     * Returns without showing anything or navigating when the isAppInPurchase preference is true,
     * which leaves the user on the paywall.
     */
    private fun showLifeTimeOfferDialog() {
        val onClose = { navigateNext() }
        val sharedPreferences = getSharedPreferences("WhatsDeletedPref", 0)
        if (sharedPreferences.getBoolean("isAppInPurchase", false)) return
        val product: ProductDetails? = BillingManager.lifetimeProduct
        val dialog = Dialog(this, R.style.PauseDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.iap_life_time_offer_dialog, null, false)
        val binding = IapLifeTimeOfferDialogBinding.bind(view)
        dialog.setContentView(view)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        logEvent(this, "offer_life_time_show")
        // With cancel and outside-touch dismissal off, only the close icon or the subscribe button
        // can dismiss the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        if (getRemoteBoolean("show_iap_dialog_cross")) {
            // The remote value is in seconds, converted to milliseconds; a value of 3 shows the
            // close icon after 3000 ms.
            val delay = getRemoteLong("iap_dialog_close_btn_show_delay") * 1000
            Handler(Looper.getMainLooper()).postDelayed({ binding.imgClose.visibility = View.VISIBLE }, delay)
        } else binding.imgClose.visibility = View.GONE
        // Prices are filled in only when the lifetime product exists; otherwise the layout's own
        // text stays.
        if (product != null) {
            val weeklyPrice = BillingManager.instance.getFormattedPrice(1, BillingManager.weeklyProduct)
            binding.actualPrice.text ="$weeklyPrice/Week"
            binding.discountPrice.text = "Only ${BillingManager.instance.getFormattedPrice(1, product)} for the Lifetime Premium Access!"
        }
        binding.imgClose.setOnClickListener { onCloseOffer(dialog, onClose) }
        // Dismisses the dialog whether or not a product was available, but does not call
        // navigateNext, so the paywall stays underneath.
        binding.btnSub.setOnClickListener {
            product?.let { BillingManager.instance.launchPurchaseFlow(this, it) }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * type is the offer_screen_type value from routeAfterSplash and is also part of the analytics
     * event name, e.g. "fifty_off" logs "offer_fifty_off_show".
     */
    private fun showDiscountOfferDialog(type: String?) {
        val onClose = { navigateNext() }
        val sharedPreferences = getSharedPreferences("WhatsDeletedPref", 0)
        if (sharedPreferences.getBoolean("isAppInPurchase", false)) return
        var product: ProductDetails? = null
        val dialog = Dialog(this, R.style.PauseDialog)
        // requestWindowFeature must come before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(this).inflate(R.layout.iap_discount_offer_dialog, null, false)
        val binding = IapDiscountOfferDialogBinding.bind(view)
        dialog.setContentView(view)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        logEvent(this, "offer_${type}_show")
        dialog.setCancelable(false)
        if (getRemoteBoolean("show_iap_dialog_cross")) {
            val delay = getRemoteLong("iap_dialog_close_btn_show_delay") * 1000
            Handler(Looper.getMainLooper()).postDelayed({ binding.imgClose.visibility = View.VISIBLE }, delay)
        } else binding.imgClose.visibility = View.GONE
        val weeklyPrice = BillingManager.instance.getFormattedPrice(1, BillingManager.weeklyProduct)
        binding.actualPrice.text ="$weeklyPrice/Week"
        // The if-expression yields the terms text, and as a side effect it also chooses the
        // product and sets discountPrice. "low_price" uses the trial product; anything else uses
        // the weekly product.
        binding.termsOfService.text = if (type == "low_price") {
            product = BillingManager.trialProduct
            binding.discountPrice.text = "Only ${BillingManager.instance.getFormattedPrice(0, product)} to Try"
            "Auto-Renews at ${BillingManager.instance.getFormattedPrice(1, product)}/week. Cancel Anytime"
        } else {
            product = BillingManager.weeklyProduct
            binding.discountPrice.text = "${BillingManager.instance.getFormattedPrice(0, product)}/Week"
            "Subscription will auto-renew. Cancel Anytime"
        }
        // The close path dismisses the dialog and then navigates away; the subscribe path only
        // dismisses it.
        binding.imgClose.setOnClickListener { onCloseOffer(dialog, onClose) }
        binding.btnSub.setOnClickListener {
            product?.let { BillingManager.instance.launchPurchaseFlow(this, it) }
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Dismisses before running onClose, so the dialog is closed before navigateNext finishes the
     * activity.
     */
    private fun onCloseOffer(dialog: Dialog, onClose: () -> Unit) {
        dialog.dismiss()
        onClose()
    }

    /**
     * Starts the next screen and finishes this one. When isPremiumSeen is false, onboardingStep
     * picks the target; steps 5, 6 and any unlisted value fall to PermissionsActivity. Otherwise
     * the target depends on notification-listener access.
     */
    fun navigateNext() {
        if (!prefClass.isPremiumSeen()) {
            when (RecoverAppController.StateHolder.onboardingStep) {
                1L -> startActivity(Intent(this, DisclaimerActivity::class.java))
                2L, 3L -> startActivity(Intent(this, LanguageSelectionActivity::class.java))
                4L, 8L -> startActivity(Intent(this, PermissionsActivity::class.java))
                7L -> startActivity(Intent(this, MainActivity::class.java))
                else -> startActivity(Intent(this, PermissionsActivity::class.java))
            }
        } else {
            // Clears the loading flag that showLoadingThenNext sets, so later screens do not see
            // it as still showing.
            RecoverAppController.StateHolder.isLoadingAdShown = false
            // When the paywall was opened from inside the app, it only closes and returns to the
            // caller, with no new activity started.
            if (RecoverAppController.StateHolder.isOpenedFromApp) {
                RecoverAppController.StateHolder.isOpenedFromApp = false
                finish()
                return
            }
            var enable = false
            try {
                // If the setting is null, assigning it to a non-null String throws
                // NullPointerException. That is a RuntimeException, so it is caught and enable
                // stays false, which routes to PermissionsActivity.
                val enabledListeners: String = Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
                Log.e("isEnabled", "$enabledListeners")
                // A substring match on the package name against the stored listener list.
                enable = enabledListeners.contains(packageName)
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            startActivity(if (!enable) Intent(this, PermissionsActivity::class.java) else Intent(this, MainActivity::class.java))
        }
        // Runs on every path except the isOpenedFromApp early return, which already called finish.
        finishAfterTransition()
    }

    /**
     * Marks the loading state, shows the overlay with an animated image, then posts UiTask(this,
     * 4) to the main looper. The delay is 500 ms when an interstitial is loaded and 3000 ms
     * otherwise. Any exception during setup skips the overlay and navigates at once.
     */
    fun showLoadingThenNext() {
        try {
            RecoverAppController.StateHolder.isLoadingAdShown = true
            binding.layoutAdLoading.visibility = View.VISIBLE
            Glide.with(this)
                .load(R.drawable.loading_animation)
                .into(binding.loadingImg)
            val delay = if (RecoverAppController.StateHolder.isInterAdLoaded) 500L else 3000L
            Handler(Looper.getMainLooper()).postDelayed(UiTask(this, 4), delay)
        } catch (e: Exception) {
            navigateNext()
        }
    }

    /**
     * Order matters: binding and prefClass must be set before any code that reads them, and click
     * listeners are attached last, after the product and texts are ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_premium, null, false)
        binding = ActivityPremiumBinding.bind(view)
        setContentView(view)
        prefClass = AppPrefs(this)
        RecoverAppController.StateHolder.run {
            isLoadingAdShown = false
        }
        dialogShown = false

        // The product fields are read right after this call, so the texts below reflect whatever
        // those fields hold at that moment.
        BillingManager.instance.startConnection(this, false) { null }
        // The single-payment layout uses the intro or trial product and shows the argument-0 price
        // plus trial-period wording.
        if (getRemoteBoolean("show_single_payment_offer")) {
            binding.txtStart.text = "START NOW"
            binding.txtOffer.visibility = View.VISIBLE
            selectedProduct = if (getRemoteBoolean("use_low_price_key")) BillingManager.introProduct
            else BillingManager.trialProduct
            binding.txtOffer.text = "Just ${BillingManager.instance.getFormattedPrice(0,selectedProduct)}"
            binding.txtWeekly.text = "After ${BillingManager.instance.getTrialPeriod(selectedProduct)} trial, renews at ${BillingManager.instance.getFormattedPrice(1,selectedProduct)} billed every week."
        } else {
            binding.txtOffer.visibility = View.GONE
            selectedProduct = if (getRemoteBoolean("use_low_price_key")) BillingManager.promoProduct
            else BillingManager.weeklyProduct
            // An offer count of 2 gets free-trial wording, 1 gets a weekly price from argument 0,
            // and any other count, including a null product, gets the fixed text below.
            val offerCount = BillingManager.instance.getOfferCount(selectedProduct)
            if (offerCount == 2) {
                binding.txtStart.text = "START FREE TRIAL"
                // sub_text_new only switches between two wordings of the same trial period and
                // argument-1 price.
                binding.txtWeekly.text = if (getRemoteBoolean("sub_text_new")) "${" After FREE ${BillingManager.instance.getTrialPeriod(selectedProduct)} Trial, renews at ${BillingManager.instance.getFormattedPrice(1, selectedProduct)} billed every week "}" else "${BillingManager.instance.getFormattedPrice(1, selectedProduct)}/Week after FREE ${BillingManager.instance.getTrialPeriod(selectedProduct)} trial"
            } else if (BillingManager.instance.getOfferCount(selectedProduct) == 1) {
                binding.txtWeekly.text = "${BillingManager.instance.getFormattedPrice(0, selectedProduct)}/Week"
            } else {
                binding.txtWeekly.text = "$ 3.99/Week"
            }
        }

        // Makes links inside the privacy text clickable.
        binding.privacyLink.movementMethod = LinkMovementMethod.getInstance()
        // All three exit controls start invisible. The design branch below then passes at most one
        // of them to showViewDelayed, so the others stay hidden.
        binding.crossTwo.visibility = View.INVISIBLE
        binding.crossBtn.visibility = View.INVISIBLE
        binding.tryLimited.visibility = View.INVISIBLE

        // "" and "cross_left" show crossTwo, "cross_right" shows crossBtn, and both hide
        // tryLimited. "try_limited" and any other value show only tryLimited, each with its own
        // label.
        when (getRemoteString("IAP_Design_Control")) {
            "", "cross_left" -> {
                showViewDelayed(binding.crossTwo)
                binding.tryLimited.visibility = View.GONE
            }

            "cross_right" -> {
                showViewDelayed(binding.crossBtn)
                binding.tryLimited.visibility = View.GONE
            }

            "try_limited" -> {
                binding.tryLimited.text = "OR TRY LIMITED VERSION"
                showViewDelayed(binding.tryLimited)
            }
            else -> {
                binding.tryLimited.text = "OR CONTINUE WITH ADS"
                showViewDelayed(binding.tryLimited)
            }
        }
        // Animates the subscribe button; "activity" is the label passed to the shared helper.
        applyButtonAnimation(this, "activity", binding.content, binding.shine, binding.btnSub)
        // "green" and "black" hide layoutUnlimited and recolor everything in place. "white" and
        // any unknown value use applyLightTheme, which shows layoutUnlimited.
        when (getRemoteString("iap_screens_bg")) {
            "green" -> {
                binding.txtUnlimited.setTextColor(ContextCompat.getColor(this, R.color.black))
                tintIcon(binding.imgUnlimited, R.color.white)
                tintIcon(binding.unlimitedTick, R.color.white)
                tintIcon(binding.unlimitedDash, R.color.white)
                binding.layoutUnlimited.visibility = View.GONE
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                // Only the green theme retints the cross icons; the other themes keep the icons'
                // default tint.
                tintIcon(binding.crossBtn, R.color.ic_close_color)
                tintIcon(binding.crossTwo, R.color.ic_close_color)
                binding.icTickTop.setImageResource(R.drawable.tick_top_white)
                tintIcon(binding.imgMsg, R.color.white)
                tintIcon(binding.msgTickPrem, R.color.white)
                tintIcon(binding.msgTickBasic, R.color.white)
                binding.txtMsg.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.imgMedia, R.color.white)
                tintIcon(binding.mediaTickPrem, R.color.white)
                tintIcon(binding.mediaTickBasic, R.color.white)
                binding.txtMedia.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.imgRemove, R.color.white)
                binding.txtRemove.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.removeTickPrem, R.color.white)
                tintIcon(binding.removeTickBasic, R.color.white)
                tintIcon(binding.imgVIP, R.color.white)
                binding.txtVIP.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.vipTickPrem, R.color.white)
                tintIcon(binding.vipTickBasic, R.color.white)
                binding.btnSub.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
                binding.tryLimited.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.txtStart.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.premium.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.basic.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.unLockAll.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.txtStartLikePro.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            "black" -> {
                binding.txtUnlimited.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.imgUnlimited, R.color.colorPrimary)
                tintIcon(binding.unlimitedTick, R.color.colorPrimary)
                tintIcon(binding.unlimitedDash, R.color.colorPrimary)
                binding.layoutUnlimited.visibility = View.GONE
                binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
                binding.icTickTop.setImageResource(R.drawable.ic_main_tick_prem)
                tintIcon(binding.imgMsg, R.color.colorPrimary)
                tintIcon(binding.msgTickPrem, R.color.colorPrimary)
                tintIcon(binding.msgTickBasic, R.color.colorPrimary)
                binding.txtMsg.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.imgMedia, R.color.colorPrimary)
                tintIcon(binding.mediaTickPrem, R.color.colorPrimary)
                tintIcon(binding.mediaTickBasic, R.color.colorPrimary)
                binding.txtMedia.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.imgRemove, R.color.colorPrimary)
                binding.txtRemove.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.removeTickPrem, R.color.colorPrimary)
                tintIcon(binding.removeTickBasic, R.color.colorPrimary)
                tintIcon(binding.imgVIP, R.color.colorPrimary)
                binding.txtVIP.setTextColor(ContextCompat.getColor(this, R.color.white))
                tintIcon(binding.vipTickPrem, R.color.colorPrimary)
                tintIcon(binding.vipTickBasic, R.color.colorPrimary)
                binding.btnSub.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                binding.tryLimited.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.txtStart.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.premium.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.basic.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.unLockAll.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.txtStartLikePro.setTextColor(ContextCompat.getColor(this, R.color.white))
            }
            "white" -> applyLightTheme()
            else -> applyLightTheme()
        }
        // Logged before markPremiumSeen, so the event reflects whether the screen had been seen
        // before this visit.
        logEvent(this, if (!prefClass.isPremiumSeen()) "PremiumScreen_First" else "PremiumScreen_Next")
        logEvent(this, "EX_splash_premium_screen_show")
        prefClass.markPremiumSeen()
        // tryLimited goes through routeAfterSplash, while both crosses skip the offer logic and
        // navigate directly.
        binding.tryLimited.setOnClickListener { routeAfterSplash() }
        binding.crossBtn.setOnClickListener { navigateNext() }
        binding.crossTwo.setOnClickListener { navigateNext() }
        binding.btnSub.setOnClickListener { onSubscribeClick(this) }
    }

    /**
     * Light theme used for "white" and unknown iap_screens_bg values. Unlike the dark themes, it
     * makes layoutUnlimited visible.
     */
    fun applyLightTheme() {
        binding.layoutUnlimited.visibility = View.VISIBLE
        binding.txtUnlimited.setTextColor(ContextCompat.getColor(this, R.color.black))
        tintIcon(binding.imgUnlimited, R.color.colorPrimary)
        tintIcon(binding.unlimitedTick, R.color.colorPrimary)
        tintIcon(binding.unlimitedDash, R.color.colorPrimary)
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.icTickTop.setImageResource(R.drawable.ic_main_tick_prem)
        tintIcon(binding.imgMsg, R.color.colorPrimary)
        tintIcon(binding.msgTickPrem, R.color.colorPrimary)
        tintIcon(binding.msgTickBasic, R.color.colorPrimary)
        binding.txtMsg.setTextColor(ContextCompat.getColor(this, R.color.black))
        tintIcon(binding.imgMedia, R.color.colorPrimary)
        tintIcon(binding.mediaTickPrem, R.color.colorPrimary)
        tintIcon(binding.mediaTickBasic, R.color.colorPrimary)
        binding.txtMedia.setTextColor(ContextCompat.getColor(this, R.color.black))
        tintIcon(binding.imgRemove, R.color.colorPrimary)
        binding.txtRemove.setTextColor(ContextCompat.getColor(this, R.color.black))
        tintIcon(binding.removeTickPrem, R.color.colorPrimary)
        tintIcon(binding.removeTickBasic, R.color.colorPrimary)
        tintIcon(binding.imgVIP, R.color.colorPrimary)
        binding.txtVIP.setTextColor(ContextCompat.getColor(this, R.color.black))
        tintIcon(binding.vipTickPrem, R.color.colorPrimary)
        tintIcon(binding.vipTickBasic, R.color.colorPrimary)
        binding.btnSub.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        binding.txtStart.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.tryLimited.setTextColor(ContextCompat.getColor(this, R.color.black))
        binding.premium.setTextColor(ContextCompat.getColor(this, R.color.gray))
        binding.basic.setTextColor(ContextCompat.getColor(this, R.color.gray))
        binding.unLockAll.setTextColor(ContextCompat.getColor(this, R.color.gray))
        binding.txtStartLikePro.setTextColor(ContextCompat.getColor(this, R.color.black))
    }

    /**
     * Resolves the color resource for the current context and applies it as a single-color tint to
     * the image.
     */
    fun tintIcon(iconView: ImageView, colorRes: Int) {
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(ContextCompat.getColor(this, colorRes)))
    }

    /**
     * Does not call super, so the back press is only logged and the screen stays open.
     */
    override fun onBackPressed() {
        logEvent(this, "EX_splash_premium_screen_back")
    }

    /**
     * Adds nothing beyond the superclass behavior.
     */
    override fun onResume() {
        super.onResume()
    }
}
