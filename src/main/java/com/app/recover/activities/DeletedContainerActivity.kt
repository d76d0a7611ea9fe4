/*
 * Hosts a two-page ViewPager of deleted content for one chosen type, keeping a custom tab strip in
 * step with the pager, and decides on entry whether to show a purchase dialog and which ad format
 * to load. onCreate reads the intent extras into isNotification and the shared companion
 * whatsAppType, hands that type to PathViewModel, then wires tab clicks and page changes.
 * onBackPressed follows a fixed order: a review popup first, then either a forced interstitial for
 * notification launches or one gated by a counter and connectivity, with every other path
 * finishing the activity. onResume resets the companion selection state each time the screen
 * returns.
 */
package com.app.recover.activities

import app.gallery.TabsPagerAdapter
import app.ads.AdManager
import app.ads.BannerAdState
import app.ads.NativeAdManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.app.dispatch.BaseActivity
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.google.android.ads.nativetemplates.TemplateView
import databinding.ActivityDeletedContainerBinding
import app.listeners.ActionClickListener
import app.listeners.ReviewDismissListener
import app.listeners.ReviewPopupCrossListener
import app.listeners.ReviewPopupDislikedListener
import app.listeners.ReviewPopupLikedListener
import app.recover.monitor.StatusFiles
import app.purchase.getInterDirection
import app.purchase.getRemoteLong
import app.purchase.getRemoteString
import app.purchase.showIapDialog
import app.purchase.AppPrefs
import app.recover.deleted.PathViewModel

class DeletedContainerActivity : BaseActivity()
{
    /**
     * Taken from the IS_NOTIFICATION extra in onCreate; it decides whether interstitials are
     * preloaded there and which branch onBackPressed takes.
     */
    var isNotification = false

    /**
     * This field and selectedTabView are always set together and cleared together, so a null check
     * on either one stands for both.
     */
    private var selectedTabText: TextView? = null
    private var selectedTabView: View? = null
    lateinit var binding: ActivityDeletedContainerBinding
    @JvmField
    val logTag = "DeletedContainer"
    /**
     * Per-instance flag, so a fresh instance of this activity asks again unless the isReviewDone
     * preference is already true.
     */
    private var reviewAsked = false
    lateinit var pref: AppPrefs
    /**
     * Stores the pair so that clearSelectedTab can undo the highlight later; callers clear first,
     * so at most one tab is highlighted at a time.
     */
    fun selectTab(tabText: TextView, tabView: View) {
        selectedTabText = tabText
        selectedTabView = tabView
        tabView.background = ContextCompat.getDrawable(this, R.color.white)
        selectedTabText!!.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Does nothing when no tab is recorded, which makes the first call in onCreate harmless;
     * otherwise it puts the colorPrimary background back and forgets the pair.
     */
    fun clearSelectedTab() {
        if (selectedTabText != null) {
            selectedTabView!!.background = ContextCompat.getDrawable(this, R.color.colorPrimary)
            selectedTabText!!.setTextColor(ContextCompat.getColor(this, R.color.white))
            selectedTabText = null
            selectedTabView = null
        }
    }
    @SuppressLint("HandlerLeak")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be assigned before any other code in this class touches binding.
        binding= ActivityDeletedContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusFiles(this)
        pref = AppPrefs(this)
        Log.e(logTag, "Is Allowed or not  : ${PermissionsActivity.isAllowed(this)}")

        // Show the IAP dialog on a straight click once the click counter reaches the remote limit
        if(!pref.isAppInPurchase){
            if(getRemoteString("show_IAP_on_straight_click") == "dialog"){
                // The pre-increment counts this screen opening before the comparison; with a
                // remote limit of 3 the dialog shows on every third opening, or at once when
                // instructionsNextCount is 2.
                if(++RecoverAppController.valueX >= getRemoteLong("iap_straight_click_counter") || RecoverAppController.instructionsNextCount == 2L) {
                    RecoverAppController.valueX = 0
                    showIapDialog(this,"straight_recover")
                }
            }
        }


        // When the extra is absent the value defaults to false, so the screen behaves as a normal
        // in-app launch.
        isNotification = intent.getBooleanExtra("IS_NOTIFICATION", false)
        // whatsAppType lives in the companion and so is shared with every other instance; if the
        // extra is missing, String?.toString() gives the text "null", which selects the
        // non-WhatsApp placements in onBackPressed.
        whatsAppType = intent.getStringExtra("WHATSAPP_TYPE").toString()


        // For Arabic a forward arrow is shown, so the back control points the correct way in
        // right-to-left layouts.
        findViewById<ImageView>(R.id.imgBack).setImageResource(if(pref.selectedLanguage == "ar") R.drawable.ic_baseline_arrow_forward_24 else R.drawable.ic_baseline_keyboard_backspace_24)


        if (RecoverAppController.adsDisabled)
        {
            binding.feedBack.visibility = View.GONE
        }
        binding.feedBack.setOnClickListener(ActionClickListener(this, 0))
        // Because this activity is the ViewModelProvider owner, any lookup of PathViewModel with
        // this activity as owner returns this same instance and the path set here.
        val viewModel = ViewModelProvider(this).get(PathViewModel::class.java)
        viewModel.setPathResult(whatsAppType)
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setOnClickListener {
            onBackPressed()
        }


        val adapter = TabsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        // With two pages, a limit of 2 keeps both pages alive while swiping between them.
        binding.viewPager.offscreenPageLimit = 2
        // Clearing and then selecting the first tab matches the pager, which starts on page 0.
        clearSelectedTab()
        selectTab(binding.messagesText, binding.viewMessages)

        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit

            // Only positions 0 and 1 are mapped, so any other position leaves the strip with no
            // tab highlighted.
            override fun onPageSelected(position: Int) {
                clearSelectedTab()
                when (position) {
                    0 -> selectTab(binding.messagesText, binding.viewMessages)
                    1 -> selectTab(binding.deleteText, binding.viewMedia)
                }
            }
        })
        // This second listener runs alongside the tab-syncing one above; each receives every page
        // event.
        binding.viewPager.addOnPageChangeListener(DeletedContainerPageListener(this))
        binding.layoutMessages.setOnClickListener {
            binding.viewPager.currentItem = 0
        }
        binding.layoutDeleted.setOnClickListener {
            binding.viewPager.currentItem = 1
        }
        if (isNotification) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
            }, 3000)
        }


        // A notification launch may arrive before an AdManager exists, so the singleton is created
        // here and interstitials are preloaded for the back press.
        if (isNotification) {
            if (AdManager.getInstance() == null) {
                AdManager.setInstance(AdManager(this@DeletedContainerActivity))
            }
            AdManager.getInstance()?.loadInterstitials(this)
        }

        // Remote config picks the ad format, and trim stops stray whitespace from turning a native
        // setting into the banner branch.
        if(getRemoteString("user_screen_ad").trim() == "native") {
            if (RecoverAppController.adConfig != null && RecoverAppController.adConfig?.userAd!!.show) {
                // The native branch shows adsContainer and hides the banner row; the
                // NativeAdManager gets the loading, ad and container views to switch between.
                binding.adsContainer.visibility = View.VISIBLE
                binding.linearLayoutAds.visibility = View.GONE
                val lrLoading = binding.root.findViewById<RelativeLayout>(R.id.lrLoading)
                val rlAds = binding.root.findViewById<RelativeLayout>(R.id.rlAds)
                val adsContainer = binding.root.findViewById<LinearLayout>(R.id.adsContainer)
                val googleTemplate = binding.root.findViewById<TemplateView>(R.id.googleTemplate)
                RecoverAppController.adConfig?.let {
                    val adManager = NativeAdManager(
                        this,
                        it.userAd!!.key,
                        googleTemplate,lrLoading, rlAds, adsContainer
                    )
                    adManager.loadNativeAd()
                }
            } else {
                binding.adsContainer.visibility = View.GONE
            }
        }else {

            // In the banner branch both ad areas are hidden when there is no config or the banner
            // is switched off; otherwise the banner row shows unless ads are disabled.
            if(RecoverAppController.adConfig == null || !RecoverAppController.adConfig?.bannerUserAd?.show!!)
            {
                binding.adsContainer.visibility = View.GONE
                binding.linearLayoutAds.visibility = View.GONE
            }else{
                binding.adsContainer.visibility = View.GONE
                binding.linearLayoutAds.visibility = View.VISIBLE
                if(!RecoverAppController.adsDisabled) {
                    if (RecoverAppController.adConfig != null && RecoverAppController.adConfig?.bannerUserAd?.show!!) {

                        val bannerAdManager = BannerAdState(
                            this,
                            RecoverAppController.adConfig!!.bannerUserAd?.key,binding.frameBannerContainer,binding.shimmerLayout,binding.layoutShowBannerAds
                        )
                        bannerAdManager.loadAdaptiveBannerAd()
                    } else {
                        binding.linearLayoutAds.visibility = View.GONE
                    }
                }else{
                    binding.linearLayoutAds.visibility = View.GONE
                }
            }
        }
    }
    /**
     * The review path returns and keeps the activity open. Every other path ends in finish(),
     * either directly or from the interstitial's completion callback.
     */
    override fun onBackPressed() {
        // The review popup comes up on the first back press of a visit until the review is done.
        if (!reviewAsked && !pref.prefs.getBoolean("isReviewDone", false)) {
            reviewAsked = true
            showReviewPopup()
            return
        }
        if (isNotification)
        {
            try
            {
                // Resetting the shared counter and force flag means the next screen starts
                // counting back presses from zero.
                RecoverAppController.forceInterstitial = false
                RecoverAppController.adCounter = 0
                // The placement code depends only on whether whatsAppType is exactly "WhatsApp";
                // any other value, including "null", gives the second code.
                val placement = if (whatsAppType == "WhatsApp") "08" else "09"
                if (AdManager.getInstance() == null) AdManager.setInstance(AdManager(this))
                AdManager.getInstance()?.showInterstitial(this, true, placement) {
                    finish()
                }
            }
            catch (e: RuntimeException)
            {
                e.printStackTrace()
                // If showing the ad throws, the user is sent to MainActivity with SINGLE_TOP,
                // which reuses it if it is already on top, and this activity finishes.
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
                Log.e(logTag,"Exception Called")
            }
        }
        else
        {
            val placement = if (whatsAppType == "WhatsApp") "04" else "05"
            // Ads are counted on back presses only when the remote direction is "back"; for any
            // other value the activity simply finishes.
            if (getInterDirection() == "back")
            {

                // The counter goes up before the ads-disabled and connectivity checks, so presses
                // made offline still count toward the frequency.
                RecoverAppController.adCounter++
                var isConnected = false
                if(!RecoverAppController.adsDisabled) {
                    try {
                        // activeNetworkInfo may be null when no network is active; in that case
                        // isConnected stays false and the activity finishes without an ad.
                        val networkInfo =
                            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                        isConnected =
                            networkInfo != null && networkInfo.isAvailable && networkInfo.isConnected
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                    // An interstitial is tried only when online and either the counter has reached
                    // the remote frequency or forceInterstitial forces it; with a frequency of 3,
                    // the third counted back press shows one.
                    if (isConnected && (RecoverAppController.adCounter >= getRemoteLong("inside_inter_frequency") || RecoverAppController.forceInterstitial)) {
                        try {
                            RecoverAppController.forceInterstitial = false
                            RecoverAppController.adCounter = 0
                            if (AdManager.getInstance() == null) AdManager.setInstance(AdManager(this))
                            AdManager.getInstance()?.showInterstitial(this, true, placement) {
                                finish()
                            }

                        } catch (e: RuntimeException) {
                            // A failed show still closes the screen, unlike the notification
                            // branch, which opens MainActivity instead.
                            e.printStackTrace()
                            finish()
                            Log.e(logTag,"Exception Called")

                        }
                    }
                    else
                    {
                        finish()
                    }
                }
                else
                {
                    finish()
                }

            }
            else {
                finish()
            }
        }
    }
    /**
     * Each of the four controls gets its own listener together with the dialog. This method only
     * builds and shows the popup and does not dismiss it itself.
     */
    fun showReviewPopup() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_review)
        dialog.findViewById<View>(R.id.btnLike).setOnClickListener(ReviewPopupLikedListener(this, dialog))
        dialog.findViewById<View>(R.id.btnDislike).setOnClickListener(ReviewPopupDislikedListener(this, dialog))
        dialog.findViewById<View>(R.id.imgClose).setOnClickListener(ReviewPopupCrossListener(this, dialog))
        dialog.findViewById<View>(R.id.txtLater).setOnClickListener(ReviewDismissListener(this, dialog))
        dialog.show()
    }
    /**
     * Static state shared by all instances, exposed to Java as plain fields through JvmField.
     */
    companion object {
        @JvmField
        var isSelecting: Boolean = false
        @JvmField
        var selectedCount = 0
        @JvmField
        var isResumedOnce: Boolean = false
        @JvmField
        var whatsAppType = "WhatsApp"
    }
    /**
     * Every return to the foreground clears the selection flags and count, so no selection carries
     * over from an earlier visit.
     */
    override fun onResume() {
        super.onResume()
        isSelecting = false
        selectedCount = 0
        isResumedOnce = false

    }

}
