/*
 * Shows status media in three tabs (images, videos, saved) on a pager, but only when every
 * permission in PermissionsActivity.requiredPermissions is granted. On API levels above Q the
 * pager stays hidden behind a permission view until access to the Android/media document tree
 * exists. openStorageTree asks for that access through documentTreeLauncher, and
 * ActivityResultCallback handles the result. A back press counts toward an interstitial ad before
 * the activity finishes, and the shared companion flags are reset on every resume.
 */
package com.app.recover.activities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.google.android.material.tabs.TabLayout
import databinding.ActivityStatusSaverBinding
import com.app.recover.storage.SafFileCopier
import app.purchase.getInterDirection
import app.purchase.getRemoteLong
import app.purchase.getRemoteString
import app.purchase.showIapDialog
import app.purchase.AppPrefs
import app.listeners.NavigationClickListener
import app.listeners.SwitchClickListener2
import app.listeners.FinishActivityCallable
import app.listeners.MultiScreenClickListener
import app.listeners.ActivityResultCallback
import app.gallery.MediaPagerAdapter
import app.ads.AdManager
import app.ads.NativeAdManager
import app.recover.monitor.StatusFiles

class StatusSaverActivity : AppCompatActivity() {
    private val tag: String = "StatusSaverActivity"
    private var premiumManager: AppPrefs? = null
    companion object {

        /**
         * Held in the companion, so every instance shares these flags. onResume sets isOpening and
         * isSelecting back to false and selectedCount back to 0.
         */
        @JvmField
        var isOpening = false
        @JvmField
        var isSelecting = false
        @JvmField
        var selectedCount = 0
        @JvmStatic
        fun openStorageTree(activity: StatusSaverActivity) {
            // Below Q this method does nothing, so no picker opens and no toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    val storageManager =
                        activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                    val primaryVolume = storageManager.primaryStorageVolume

                    val intent = primaryVolume.createOpenDocumentTreeIntent()
                    // The picker's default initial URI is rewritten so the folder picker opens
                    // directly at Android/media.
                    val startDir = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")

                    var scheme = startDir.toString()
                    // For example, a URI ending in /root/primary becomes one ending in
                    // /document/primary%3AAndroid%2Fmedia once the encoded suffix is added below.
                    scheme = scheme.replace("/root/", "/document/")
                    // open the picker at Android/media
                    scheme += "%3AAndroid%2Fmedia"
                    intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(scheme))
                    Log.e("TAG", "aboveQ: $scheme")
                    // The chosen tree comes back through ActivityResultCallback(this, 1), which is
                    // registered with documentTreeLauncher.
                    activity.documentTreeLauncher.launch(intent)

                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        "can't find an app to select media, please active your 'Files' app and/or update your phone Google play services",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Only the "back" direction runs the ad logic. Any other value finishes at once.
        if (getInterDirection() == "back") {
            // The counter grows even when ads are disabled or the network is down. It is reset
            // only when an ad is attempted.
            RecoverAppController.adCounter++
            if (!RecoverAppController.adsDisabled && isNetworkAvailable()) {
                // An ad is shown once the counter reaches the remote "inside_inter_frequency", or
                // at once when forceInterstitial forces it. Both are then reset, so the count starts
                // again from zero.
                if (RecoverAppController.adCounter >= getRemoteLong("inside_inter_frequency") || RecoverAppController.forceInterstitial) {
                    // For example, with inside_inter_frequency at 3, the third counted back press
                    // tries an ad, and the count then starts again at 1.
                    try {
                        RecoverAppController.forceInterstitial = false
                        RecoverAppController.adCounter = 0
                        // AdManager.instance is created lazily and shared. This activity is passed
                        // as its context the first time.
                        if (AdManager.instance == null) {
                            AdManager.instance = AdManager(this)
                        }
                        val adManager = AdManager.instance
                        if (adManager != null) {
                            // finish() is not called on this path. The activity is handed to
                            // FinishActivityCallable instead, and the placement code is "06" or
                            // "07" depending on StatusFiles.useMainDirectory.
                            adManager.showInterstitial(
                                this,
                                true,
                                if (StatusFiles.useMainDirectory) "06" else "07",
                                FinishActivityCallable(this)
                            )
                        }
                    } catch (e: RuntimeException) {
                        e.printStackTrace()
                        // If showing the ad throws, the activity still closes.
                        finish()
                        Log.e(tag, "Exception Called")
                    }
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    private fun isNetworkAvailable(): Boolean {
        return try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            // The result is true only when there is an active network that is both available and
            // connected. A NullPointerException also yields false.
            activeNetworkInfo != null && activeNetworkInfo.isAvailable && activeNetworkInfo.isConnected
        } catch (e: NullPointerException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Set in onCreate before any view is touched. It is internal, so listeners in the same module
     * can reach the views.
     */
    internal lateinit var binding: ActivityStatusSaverBinding

  override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStatusSaverBinding.inflate(layoutInflater)
        setContentView(binding.root)
      // Without all permissions the tabs, pager, listeners and directories are not set up. The
      // native ad block below still runs.
      val permissionsGranted = PermissionsActivity.requiredPermissions.all {
          ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
      }
      if (permissionsGranted) {
          premiumManager = AppPrefs(this)
          binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.images))
          binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.videos))
          // Tab positions 0 to 2 match pager pages because onTabSelected passes the position
          // straight to currentItem.
          binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.saved))

          binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
          if (RecoverAppController.adsDisabled) {
              binding.feedBack.visibility = View.GONE
          }
          binding.feedBack.setOnClickListener(SwitchClickListener2(this, 1))
          // From R onward access to Android/media is checked. On Q and below the pager is shown
          // directly.
          if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
              refreshPermissionView()
          } else {
              binding.llPager.visibility = View.VISIBLE
              binding.rlPermission.visibility = View.GONE
          }
          binding.btnPermission.setOnClickListener(MultiScreenClickListener(this, 3))
          val adapter =
              MediaPagerAdapter(
                  supportFragmentManager,
                  binding.tabLayout.tabCount,
              )
          binding.viewPager.adapter = adapter
          // This listener and the tab listener below keep the tabs and the pager in step in both
          // directions.
          binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

          binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
              override fun onTabSelected(tab: TabLayout.Tab) {
                  binding.viewPager.currentItem = tab.position
              }

              override fun onTabUnselected(tab: TabLayout.Tab?) {}
              override fun onTabReselected(tab: TabLayout.Tab?) {}
          })

          // ViewPager raises values below 1 to 1, so one neighbouring page is still kept.
          binding.viewPager.offscreenPageLimit = 0
          val pref = getSharedPreferences(
              "WhatsDeletedPref",
              MODE_PRIVATE
          )
          val language = pref.getString("SelectedLanguage", "en").toString()
          @DrawableRes val iconRes =
              if (language == "ar") R.drawable.ic_baseline_arrow_forward_24 else R.drawable.ic_baseline_keyboard_backspace_24
          binding.imgBack.setImageResource(iconRes)
          binding.imgBack.setOnClickListener(
              NavigationClickListener(this, 3)
          )


          // premiumManager is assigned just above, so the non-null assertion holds here.
          if (!premiumManager?.isAppInPurchase()!! && getRemoteString("show_IAP_on_straight_click") == "dialog"
          ) {
              // For example, with iap_straight_click_counter at 2, every second open without a
              // purchase shows the dialog. instructionsNextCount equal to 2 shows it at once.
              RecoverAppController.valueX++
              if (RecoverAppController.valueX >= getRemoteLong("iap_straight_click_counter") || RecoverAppController.instructionsNextCount == 2L) {
                  RecoverAppController.valueX = 0
                  showIapDialog(
                      this,
                      "straight_status"
                  )
              }
          }

          // Directories are created only after permissions are confirmed.
          StatusFiles.storageSetup.createDirectories(this@StatusSaverActivity)
      }
        // This block runs outside the permission check, so the ad area is shown or hidden in every
        // case.
        val adConfig = RecoverAppController.adConfig
        if (adConfig != null && adConfig.statusAd.show) {
            binding.adsContainer.visibility = View.VISIBLE
            val appConfig = RecoverAppController.adConfig
            if (appConfig != null) {
                val key: String = appConfig.statusAd.key
                NativeAdManager(
                    this,
                    key,
                    binding.googleTemplate,
                    binding.lrLoading,
                    binding.rlAds,
                    binding.adsContainer
                ).loadNativeAd()
            }
        } else {
            binding.adsContainer.visibility = View.GONE
        }
    }


    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val documentTreeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback(this, 1))

    // shows the pager once access to Android/media has been granted, otherwise the permission view
    fun refreshPermissionView() {
        // The same Android/media tree URI that openStorageTree points the picker at is checked
        // here.
        if (SafFileCopier.hasAccess(
                this,
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia"
            )
        ) {
            binding.rlPermission.visibility = View.GONE
            binding.llPager.visibility = View.VISIBLE
        } else {
            binding.rlPermission.visibility = View.VISIBLE
            binding.llPager.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        isOpening = false
        isSelecting = false
        selectedCount = 0
    }

}
