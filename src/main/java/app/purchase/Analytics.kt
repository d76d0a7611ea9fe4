/*
 * Reads remote config values with fallbacks, builds the paywall and offer dialogs, reports ad
 * revenue and events to Firebase Analytics, and checks network access. The dialog builders skip
 * buyers by reading the "isAppInPurchase" flag in "WhatsDeletedPref". They take prices from
 * BillingManager.instance and hand clicks to listener classes. Remote values steer the
 * close-button delay, button colour and animation, and the revenue scale factor. @file:JvmName
 * lets Java call these top-level functions as static methods of Analytics.
 */
@file:JvmName("Analytics")

package app.purchase

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import com.app.recover.activities.RecoverAppController
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.skyfishjy.library.RippleBackground
import com.google.android.gms.ads.AdValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.IapDialogBinding
import com.android.billingclient.api.ProductDetails
import databinding.IapDiscountOfferDialogBinding
import databinding.IapLifeTimeOfferDialogBinding
import offers.ProductOffer
import java.util.concurrent.Callable

/**
 * Returns false when remoteConfig is null, because the !! throws inside the try, and when the read
 * itself throws.
 */
fun getRemoteBoolean(key: String): Boolean {
    try {
        return RecoverAppController.remoteConfig!!.getBoolean(key)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

/**
 * Falls back to "straight" on any exception, including a null remoteConfig.
 */
fun getInterDirection(): String {
    try {
        return RecoverAppController.remoteConfig!!.getString("inter_direction")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return "straight"
}


/**
 * Falls back to 1 on failure, so callers that multiply by 1000 get a one-second delay.
 */
fun getRemoteLong(key: String): Long {
    try {
        return RecoverAppController.remoteConfig!!.getLong(key)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return 1

}

/**
 * toInt keeps only the low 32 bits, so a stored value above Int.MAX_VALUE wraps; for example,
 * 4294967297 becomes 1.
 */
fun getRemoteInt(key: String): Int {
    return getRemoteLong(key).toInt()
}

fun getHomeNativeReloadControl(): Long {
    val reloadControl = RecoverAppController.remoteConfig!!.getLong("home_native_reload_control")
    // A stored 0 is replaced by 50 and any other value passes through; for example, 0 gives 50 and
    // 30 gives 30.
    return if (reloadControl == 0L) 50 else reloadControl
}

/**
 * Returns "" on failure; showIapDialog treats "" as unset and keeps its default colour.
 */
fun getRemoteString(key: String): String {
    try {
        return RecoverAppController.remoteConfig!!.getString(key)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""

}

fun applyButtonAnimation(ctx: Context, dialog: String, clRoot: RippleBackground, shine: View, cardView: CardView) {
    // The key is built from the dialog name; for example, dialog "dialog" reads
    // "iap_dialog_btn_animation_type". "none" and unknown values leave the views untouched.
    when (getRemoteString("iap_${dialog}_btn_animation_type")) {
        "shine" -> {
            val set = AnimationUtils.loadAnimation(ctx, R.anim.left_right_btn_anim)
            shine.visibility = View.VISIBLE
            shine.startAnimation(set)
            // The shine restarts the same Animation each time it ends, so the sweep repeats
            // without end.
            set.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    shine.startAnimation(set)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        "pop_out" -> {
            val set = AnimationUtils.loadAnimation(ctx, R.anim.scale)
            cardView.startAnimation(set)
            // pop_out repeats the scale animation on the card in the same restart-on-end way.
            set.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    cardView.startAnimation(set)
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
        }
        "ripple" -> {
            // The guard keeps a second call from restarting a ripple that is already running.
            if (!clRoot.isRippleAnimationRunning) {
                clRoot.startRippleAnimation()
            }
        }
        "none" -> {
        }
        else -> {
        }
    }
}


fun showIapDialog(ctx: Context, dialog: String) {
    val sharedPrefs = ctx.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE)
    sharedPrefs.edit()
    val b = sharedPrefs.getBoolean("isAppInPurchase", false)
    // Users who have bought see no dialog and only produce an "iapd_not_needed_<dialog>" event.
    if (!b) {
        val dialogIap = Dialog(ctx)
        // requestWindowFeature must come before setContentView, or Android throws.
        dialogIap.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = IapDialogBinding.inflate(LayoutInflater.from(ctx))
        dialogIap.setContentView(binding.root)

        if (dialogIap.window != null) dialogIap.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // logEvent drops names with spaces or over 40 characters. "iapd_show_" is 10 characters,
        // so dialog may be at most 30 for this event to be sent.
        ctx.logEvent("iapd_show_$dialog")
        dialogIap.setCanceledOnTouchOutside(false)
        // Neither outside taps nor the back key close the dialog.
        dialogIap.setCancelable(false)

        // When enabled, the close icon fades in over 1.5 s after a remote delay given in seconds.
        // For example, 3 becomes 3000 ms, and a failed read gives 1 s. Otherwise the icon is
        // removed from the layout.
        if (getRemoteBoolean("show_iap_dialog_cross")) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.apply {
                    val fade: Transition = Fade()
                    fade.duration = 1500L
                    fade.addTarget(imgClose)
                    // The transition must begin before the visibility change so the change
                    // animates; the cast requires imgClose's parent to be a ViewGroup.
                    TransitionManager.beginDelayedTransition(imgClose.parent as ViewGroup, fade)
                    imgClose.visibility = View.VISIBLE
                }
            }, getRemoteLong("iap_dialog_close_btn_show_delay") * 1000)
        } else {
            binding.imgClose.visibility = View.GONE
        }
        val billingManager: BillingManager = BillingManager.instance
        // Fallback price shown when no offer details are available
        var price = "$ 3.99/Week"
        // The offer count picks the wording. Two offers show trial text plus the price of offer
        // index 1, one offer shows the price of index 0, and any other count keeps the fixed
        // fallback price.
        if (billingManager.getOfferCount(BillingManager.monthlyProduct) == 2) {
            binding.txtStart.text = "Start Free Trial"
            binding.line1.text =
                "Try ${
                    billingManager.getTrialPeriod(BillingManager.monthlyProduct)
                } Free trial"
            price = "Then ${
                billingManager.getFormattedPrice(1, BillingManager.monthlyProduct)
            }/Week"
            binding.line2.text = price
        } else if (billingManager.getOfferCount(BillingManager.monthlyProduct) == 1) {
            price =
                "${billingManager.getFormattedPrice(0, BillingManager.monthlyProduct)}/Week"

            binding.line1.text = price

        } else {
            binding.line1.text = price
        }
        var color = "#00786C"
        // An empty remote value keeps the default "#00786C".
        color = if (getRemoteString("iap_dialog_btn_color") == "") {
            color
        } else {
            getRemoteString("iap_dialog_btn_color")
        }
        // trim strips stray whitespace from the config value; Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        binding.btnSub.setCardBackgroundColor(Color.parseColor(color.trim()))

        //Listeners
        binding.imgClose.setOnClickListener(IapDialogCloseListener(ctx, dialog, dialogIap))
        binding.btnSub.setOnClickListener(IapDialogButtonListener(ctx, dialog, dialogIap))
        dialogIap.show()
        // The animation starts after show() and always reads the "dialog" key, whatever dialog
        // name was passed in.
        applyButtonAnimation(
            ctx,
            "dialog",
            binding.content,
            binding.shine,
            binding.btnSub
        )
    } else {
        ctx.logEvent("iapd_not_needed_$dialog")
    }
}


/**
 * Converts an ad's value from micros to currency units, scales it by the remote
 * "third_party_factor" divided by 2.5, and logs it as a "third_party_revenue" event. For example,
 * 2,500,000 micros is 2.5, and with factor 5 the result is 2.5 × (5 / 2.5) = 5.0.
 */
fun reportThirdPartyRevenue(ctx: Context, adValue: AdValue) {
    var totalCurrentAdRevenue: Double
    val firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
    val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // Ad value is reported in micros
    val totalPrice = adValue.valueMicros / 1000000.0
    totalCurrentAdRevenue = totalPrice
    try {
        val thirdPartyFactor =
            mFirebaseRemoteConfig.getLong("third_party_factor").toDouble()
        // A factor of 0 reports 0; the catch keeps the unscaled amount only when getLong throws.
        totalCurrentAdRevenue = totalPrice * (thirdPartyFactor / 2.5)
    } catch (e: java.lang.Exception) {
        // keep the unscaled revenue
    }
    Log.d(
        "reporteda",
        totalCurrentAdRevenue.toString() + "::" + mFirebaseRemoteConfig.getLong(
            "third_party_factor"
        ) + adValue.valueMicros.toString() + ""
    )
    // Fixed labels describe the revenue as an interstitial in USD from a generic third-party
    // source; only "value" varies.
    val extras = Bundle()
    extras.putString("ad_platform", "3p_Platform")
    extras.putString("ad_unit_name", "3p_Unit")
    extras.putString("currency", "USD")
    extras.putString("ad_source", "3p_Source")
    extras.putString("ad_format", "Interstitial")
    extras.putString("PriceAccuracy", "BID")
    extras.putDouble("value", totalCurrentAdRevenue)
    firebaseAnalytics.logEvent("third_party_revenue", extras)
}

/**
 * Fades the view in after "iap_close_btn_show_delay" seconds, or 1 s if the read fails. This key
 * differs from the "iap_dialog_close_btn_show_delay" that showIapDialog uses.
 */
fun showViewDelayed(view: View) {
    Handler(Looper.getMainLooper()).postDelayed(
        FadeVisibilityTask(view), getRemoteLong("iap_close_btn_show_delay") * 1000
    )
}

fun Context.getRemoveWeeklyString(): String {
    // Both branches read the same resource. The catch only logs "getRemoteIAPCatch" first, so a
    // second failure reaches the caller.
    return try {
        resources.getString(R.string.remove_weekly)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        logEvent("getRemoteIAPCatch")
        resources.getString(R.string.remove_weekly)
    }
}

/**
 * The device counts as online only when the active network has a cellular, Wi-Fi or Ethernet
 * transport; other transports, or no active network, give false.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // From Android Q the capabilities API is used; earlier versions fall back to
    // NetworkInfo.isConnected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
    } else {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo?.isConnected == true) {
            return true
        }
    }
    return false
}

/**
 * Sends a parameterless Firebase event after rejecting names that contain a space or exceed 40
 * characters. Rejections and thrown exceptions are only logged, never raised.
 */
fun Context.logEvent(eventName: String) {
    try {
        if (eventName.contains(" ")) {
            Log.e("Analytics:error", "Can't send event. Name contains space: $eventName")
            return
        } else if (eventName.length > 40) {
            Log.e("Analytics:error", "Can't send event. Name is longer than 40 characters: $eventName")
            return
        }
        FirebaseAnalytics.getInstance(this).logEvent(eventName, null)

        // Successful sends are also logged at error level.
        Log.e("Analytics", "sendEvents: $eventName")
    } catch (e: Exception) {
        Log.e("Analytics:error", "sendEvents: $eventName ${e.message}")
        e.printStackTrace()
    }
}

/** Kotlin callers pass the context first, as the Java callers do. */
@JvmName("logEventFor")
fun logEvent(ctx: Context, eventName: String) = ctx.logEvent(eventName)

/** Lifetime offer dialog; buyers skip it and callbackMethod moves on at once. */
fun Context.showIAPProductOfferDialog(offer: ProductOffer, callbackMethod: Callable<*>) {
    if (getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE).getBoolean("isAppInPurchase", false)) {
        callbackMethod.call()
        return
    }
    val dialog = Dialog(this, R.style.PauseDialog)
    val view = LayoutInflater.from(this).inflate(R.layout.iap_life_time_offer_dialog, null, false)
    val binding = IapLifeTimeOfferDialogBinding.bind(view)
    dialog.setContentView(view)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    logEvent("offer_life_time_show")
    // The back key does not close this dialog.
    dialog.setCancelable(false)
    // offer.product must be a ProductDetails or null, or the cast throws ClassCastException; the
    // price shown is that of offer index 0.
    binding.discountPrice.text = "Only ${BillingManager.instance.getFormattedPrice(0, offer.product as ProductDetails?)} for the Lifetime Premium Access!"
    // Only the close listener receives callbackMethod; the buy listener gets the offer instead.
    binding.imgClose.setOnClickListener(ProductOfferCloseListener(this, dialog, callbackMethod))
    binding.btnSub.setOnClickListener(ProductOfferButtonListener(this, offer, dialog))
    dialog.show()
}

/** Subscription offer dialog of the given screen type; buyers skip it and callbackMethod moves on at once. */
fun Context.showIAPSubscriptionOfferDialog(offerScreenType: String, offer: ProductOffer, callbackMethod: Callable<*>) {
    if (getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE).getBoolean("isAppInPurchase", false)) {
        callbackMethod.call()
        return
    }
    val dialog = Dialog(this, R.style.PauseDialog)
    // As in showIapDialog, the title feature is requested before setContentView.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val view = LayoutInflater.from(this).inflate(R.layout.iap_discount_offer_dialog, null, false)
    val binding = IapDiscountOfferDialogBinding.bind(view)
    dialog.setContentView(view)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // offerScreenType becomes part of the event name. "offer_" and "_show" take 11 characters, so
    // the type must be at most 29 characters and free of spaces for logEvent to send it.
    logEvent("offer_${offerScreenType}_show")
    dialog.setCancelable(false)
    // Same cast rule as the lifetime dialog; the weekly text uses the price of offer index 0.
    binding.discountPrice.text = "${BillingManager.instance.getFormattedPrice(0, offer.product as ProductDetails?)}/Week"
    binding.imgClose.setOnClickListener(SubscriptionOfferCloseListener(this, offerScreenType, dialog, callbackMethod))
    binding.btnSub.setOnClickListener(SubscriptionOfferButtonListener(this, offerScreenType, offer, dialog))
    dialog.show()
}
