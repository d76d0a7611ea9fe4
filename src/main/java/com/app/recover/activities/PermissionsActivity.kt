/*
 * Runs the screen where the user grants media and storage permissions, notification listener
 * access, an auto-start toggle on some manufacturers and folder access through the document
 * picker. onCreate inflates the layout, registers the folder-picker launcher and wires the switch
 * and click listeners. onResume reads each grant again from the system or from preferences and
 * sets every switch's checked and clickable state, so coming back from Settings refreshes the
 * screen. A native ad loads either once in onCreate or on every resume, depending on a remote
 * flag, and isAdLoading and nativeAd are shared with the ad callbacks so a loaded ad is reused
 * rather than requested again.
 */
package com.app.recover.activities

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.text.Html
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import databinding.ActivityPermissionsBinding
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import app.recover.monitor.StatusFiles
import com.app.recover.storage.SafFileCopier
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.purchase.getRemoteBoolean
import app.purchase.logEvent
import app.purchase.AppPrefs
import app.listeners.TaskCallbackDispatcher
import app.listeners.PermissionsNativeAdListener
import app.listeners.AutoStartToggleListener
import app.listeners.ClickDispatcher
import app.listeners.CrashlyticsCallbacks
import app.listeners.NotificationSettingsDialogListener
import app.listeners.NotificationToggleListener
import app.listeners.PermissionDialogClickListener
import app.listeners.PermissionSwitchListener
import app.listeners.PermissionToggleListener
import app.listeners.SwitchClickListener
import com.app.dispatch.BaseActivity

class PermissionsActivity : BaseActivity() {
    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires; results of the single-permission request go to
     * CrashlyticsCallbacks.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        CrashlyticsCallbacks(this)
    )

    /**
     * Assigned in onCreate; onStoragePermissionResult launches it, so calling that method before
     * onCreate would throw UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Guard shared with the ad callbacks: set just before a request is sent and cleared in
     * onAdFailedToLoad, so repeated loadNativeAd calls from onResume don't stack requests.
     */
    @JvmField
    var isAdLoading = false
    /**
     * Cached ad reused by loadNativeAd instead of a new request; onAdClosed sets it back to null
     * so the next call fetches a fresh one.
     */
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * One-shot flag read in onResume: while listener access is still off it shows the access
     * dialog once and then resets to false.
     */
    @JvmField
    var pendingAccessDialog = false

    lateinit var binding: ActivityPermissionsBinding
    lateinit var prefs: AppPrefs

    companion object {
        /**
         * Returns false when the preference has never been written.
         */
        fun isAllowed(context: Context) = AppPrefs(context).prefs.getBoolean("isAllowed", false)

        /**
         * Computed once, when the class is first used. On API 33 and above it holds five entries,
         * with the granular media and notification permissions. Below that it holds three, with
         * the external storage pair. INTERNET is a normal permission granted at install, so it
         * never makes the check fail.
         */
        @JvmField
        val requiredPermissions = buildList {
            add(Manifest.permission.INTERNET)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
                add(Manifest.permission.READ_MEDIA_VIDEO)
                add(Manifest.permission.READ_MEDIA_AUDIO)
                add(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }

    /**
     * Acts only on a grant and only above API 29. It builds the primary volume's
     * open-document-tree intent and rewrites its initial URI so the picker opens at the media
     * folder. For example, a value ending in /root/X becomes /document/X%3AAndroid%2Fmedia. The
     * picker result goes to the dispatcher registered in onCreate. Any exception, such as no app
     * handling the intent, only shows a long toast.
     */
    fun onStoragePermissionResult(granted: Boolean) {
        if (granted) {
            logEvent("Status_Permission_Allowed")

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                try {
                    val storageManager = getSystemService(STORAGE_SERVICE) as StorageManager
                    val primaryVolume = storageManager.primaryStorageVolume
                    val intent = primaryVolume.createOpenDocumentTreeIntent()

                    var uri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
                    val initialUri = uri.toString().replace(
                        "/root/",
                        "/document/"
                    ) + "%3AAndroid%2Fmedia"
                    uri = Uri.parse(initialUri)
                    intent.putExtra("android.provider.extra.INITIAL_URI", uri)
                    resultLauncher.launch(intent)
                } catch (e: Exception) {
                    Toast.makeText(
                        this,
                        "can't find an app to select media, please active your 'Files' app and/or update your phone Google play services",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * A plan value of 7 routes to PremiumActivity and any other value to MainActivity;
     * finishAfterTransition then removes this screen so Back doesn't return to it.
     */
    fun openNextScreen() {
        if (RecoverAppController.subscriptionPlan == 7L) {
            startActivity(Intent(this, PremiumActivity::class.java))
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finishAfterTransition()
    }

    /**
     * The AdChoices placement value is 3 when the saved language is "ar" and 1 otherwise.
     */
    fun loadNativeAd() {
        val adChoicePlacement =
            if (prefs.getSelectedLanguage() == "ar") 3 else 1

        Log.e(
            "Permission",
            "loadNativeHere: " + getRemoteBoolean("permission_native_control")
        )

        // The remote flag picks which of the two template slots holds the ad; the other slot is
        // hidden, so only one is ever visible.
        val templateView: TemplateView
        if (!getRemoteBoolean("permission_native_control")) {
            binding.templateTop.visibility = View.VISIBLE
            binding.templateBottom.visibility = View.GONE
            templateView = binding.templateTop
        } else {
            binding.templateTop.visibility = View.GONE
            binding.templateBottom.visibility = View.VISIBLE
            templateView = binding.templateBottom
        }

        // Container and loader are shown first and hidden again on each early exit, so the spinner
        // is visible only while a request can actually run.
        binding.adsContainer.visibility = View.VISIBLE
        binding.lrLoading.visibility = View.VISIBLE

        // The config being null, the permission ad being switched off or ads being disabled all
        // end here without a request.
        if (RecoverAppController.adConfig == null || !RecoverAppController.adConfig!!.permissionAd.show || RecoverAppController.adsDisabled) {
            // No ad to show: hide the ad container
            binding.adsContainer.visibility = View.GONE
            return
        } else {
            var connected = false
            // A NullPointerException from a missing service is caught and leaves connected false,
            // which hides the ad like an offline device.
            try {
                val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
                val activeNetwork = connectivityManager!!.activeNetworkInfo
                connected = activeNetwork != null &&
                        activeNetwork.isAvailable &&
                        activeNetwork.isConnected
            } catch (npe: NullPointerException) {
                npe.printStackTrace()
            }

            if (!connected) {
                binding.adsContainer.visibility = View.GONE
                return
            } else {
                // A request already in flight wins, and no second loader is built.
                if (isAdLoading) return
                // A cached ad is rendered straight into the chosen template with no network
                // request.
                if (nativeAd != null) {
                    templateView.setNativeAd(nativeAd)
                    binding.adsContainer.visibility = View.VISIBLE
                    binding.rlAds.visibility = View.VISIBLE
                    binding.lrLoading.visibility = View.GONE
                    binding.rlAds.visibility = View.VISIBLE
                    return
                }

                isAdLoading = true

                val adId = RecoverAppController.adConfig!!.permissionAd.key
                val adLoader = AdLoader.Builder(this, adId).apply {
                    forNativeAd(PermissionsNativeAdListener(this@PermissionsActivity, templateView))
                    withAdListener(object : AdListener() {
                        // Hides the whole ad area and clears the guard so a later call, for
                        // instance on the next resume, can try again.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            binding.rlAds.visibility = View.GONE
                            binding.lrLoading.visibility = View.GONE

                            binding.adsContainer.visibility = View.GONE
                            isAdLoading = false

                        }
                        override fun onAdClosed() {
                            nativeAd = null
                        }
                    })
                    withNativeAdOptions(
                        NativeAdOptions.Builder().apply {
                            setRequestCustomMuteThisAd(true)
                            setAdChoicesPlacement(adChoicePlacement)
                        }.build()
                    )
                }.build()

                adLoader.loadAd(AdRequest.Builder().build())
            }
        }
    }

    fun showNotificationPermissionDialog() {
        MaterialAlertDialogBuilder(this).setTitle("Alert")
            .setMessage("Notification permission is required, to show notification")
            .setPositiveButton("Ok", PermissionDialogClickListener(this))
            .setNegativeButton("Cancel", null).show()
    }

    /**
     * prefs must be set before loadNativeAd runs here, because the ad code reads the saved
     * language from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = AppPrefs(this@PermissionsActivity)

        // With the reload flag off the ad loads once here; with it on, onResume loads it on every
        // resume instead.
        if (!getRemoteBoolean("reload_permission_native")) {
            loadNativeAd()
        }

        binding.txtHere.text = Html.fromHtml(resources.getString(R.string.here))
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake)
        binding.txtHere.startAnimation(shake)
        binding.txtHere.setOnClickListener(SwitchClickListener(this, 2))

// Hide Auto Start and Document options if API < 29
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.llAutoStart.visibility = View.GONE
            binding.llDocuments.visibility = View.GONE
        }

// Hide Auto Start if brand not restricted
        if (!isBrandRestricted()) {
            binding.llAutoStart.visibility = View.GONE
        }

// Register for result of Document File Picker
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaskCallbackDispatcher(this, 0))

// Set up listeners
        binding.mediaSwitch.setOnCheckedChangeListener(PermissionSwitchListener(this))
        binding.notiSwitch.setOnCheckedChangeListener(NotificationToggleListener(this))
        binding.storageSwitch.setOnCheckedChangeListener(PermissionToggleListener(this))
        binding.autoSwitch.setOnCheckedChangeListener(AutoStartToggleListener(this))

// Toast message for user info
        Toast.makeText(
            this, resources.getString(R.string.allow_required_permissions_two), Toast.LENGTH_LONG
        ).show()
        val eventName = if (!prefs.isFirstUser())
            "PermissionScreen_First"
        else
            "PermissionScreen_Next"
        logEvent(eventName)
        prefs.markPremiumSeen()

        binding.llSubmit.setOnClickListener(ClickDispatcher(this, 2))
    }

    /**
     * Only request code 10 is handled. Any denied entry opens the app's details page so the user
     * can grant the permission by hand. An empty grantResults array, which happens when the
     * request is interrupted, makes all() true and takes the grant branch.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                try {
                    logEvent("Storage_Permission_Allowed")
                    // A RuntimeException while creating the directories is only printed, so the
                    // screen stays usable.
                    StatusFiles.storageSetup.createDirectories(this)
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            } else {
                openAppDetailsSettings()
                Toast.makeText(this, resources.getString(R.string.allow_required_permissions_two), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Every switch state is rebuilt here from real system state, because the user may have changed
     * grants in Settings while the activity was paused.
     */
    override fun onResume() {
        super.onResume()
        if (getRemoteBoolean("reload_permission_native")) {
            loadNativeAd()
        }

// Runtime permissions check
        if (hasAllPermissions(this, *requiredPermissions)) {
            binding.storageSwitch.isChecked = true
            binding.storageSwitch.isClickable = false
        } else {
            binding.storageSwitch.isChecked = false
            binding.storageSwitch.isClickable = true
        }

// Notification listener access check
        if (isNotificationListenerEnabled()) {
            binding.notiSwitch.isChecked = true
            binding.notiSwitch.isClickable = false
            // The submit row appears only after listener access is detected.
            binding.llSubmit.visibility = View.VISIBLE
        } else {
            binding.notiSwitch.isChecked = false
            binding.notiSwitch.isClickable = true
            if (pendingAccessDialog) {
                pendingAccessDialog = false
                try {
                    AlertDialog.Builder(this).setTitle("Enable Notification Access")
                            .setCancelable(false).setMessage(
                                    "Please note that we can't recover your deleted messages without this Notification Access Permission"
                            ).setPositiveButton(
                                "Go to Settings",
                                NotificationSettingsDialogListener(this)
                            ).show()
                } catch (e: RuntimeException) {
                    e.printStackTrace()
                }
            }
        }

// Auto start permission for restricted brands
        if (isBrandRestricted()) {
            if (prefs.prefs.getBoolean("checkBrandPermission", false)) {
                binding.autoSwitch.isChecked = true
                binding.autoSwitch.isClickable = false
            } else {
                binding.autoSwitch.isChecked = false
                binding.autoSwitch.isClickable = true
            }
        } else {
            binding.autoSwitch.isChecked = true
            binding.autoSwitch.isClickable = false
        }

// Media folder access check above Android Q
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            binding.mediaSwitch.isChecked = true
        } else {
            if (!SafFileCopier.hasAccess(this, StatusFiles.statusTreeUri)) {
                binding.mediaSwitch.isChecked = false
                binding.mediaSwitch.isClickable = true
                // Returning early keeps the switch clickable; every other path reaches the lock
                // below.
                return
            } else {
                binding.mediaSwitch.isChecked = true
            }
        }
        binding.mediaSwitch.isClickable = false
    }

    /**
     * Above API 30 the listener detail page gets the flattened component, in the form
     * package/class. From API 23 to 30 the list page gets the same package/class key both as a
     * direct extra and inside the fragment-args bundle, so the app's entry is targeted. Older
     * versions open the plain list.
     */
    fun buildNotificationListenerIntent(
        packageName: String, listenerClass: Class<out NotificationListenerService>
    ): Intent {
        val component = ComponentName(packageName, listenerClass.name)

        return when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> {
                // Android 12+ / 13+
                Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS").putExtra(
                    "android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME",
                    component.flattenToString()
                )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // Android 6.0 – Android 11
                Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS").apply {
                    putExtra(
                        ":settings:fragment_args_key", "$packageName/${listenerClass.name}"
                    )
                    val bundle = Bundle().apply {
                        putString(
                            ":settings:fragment_args_key", "$packageName/${listenerClass.name}"
                        )
                    }
                    putExtra(":settings:show_fragment_args", bundle)
                }
            }

            else -> {
                // Below Android 6.0
                Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            }
        }
    }

    /**
     * Returns true for an empty argument list, since all() holds on no elements.
     */
    fun hasAllPermissions(context: Context, vararg permissions: String): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Compares Build.MANUFACTURER with four fixed names, ignoring case, so for example an
     * upper-case manufacturer string still matches.
     */
    fun isBrandRestricted(): Boolean {
        val brand = Build.MANUFACTURER
        return "oppo".equals(brand, ignoreCase = true) || "xiaomi".equals(
            brand,
            ignoreCase = true
        ) || "Letv".equals(brand, ignoreCase = true) || "Honor".equals(brand, ignoreCase = true)

    }

    /**
     * The secure setting lists enabled listener components as flattened names. A substring match
     * on packageName is enough to detect this app's listener. A null setting fails the non-null
     * String declaration, and that exception is caught and returns false.
     */
    fun isNotificationListenerEnabled(): Boolean {
        return try {
            val ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners"
            val enabledListeners: String = Settings.Secure.getString(
                contentResolver, ENABLED_NOTIFICATION_LISTENERS
            )
            Log.e("isEnabled", "" + enabledListeners)
            enabledListeners.contains(packageName)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Opens this app's system details page, where denied permissions can be granted by hand; it is
     * launched with request code 101.
     */
    fun openAppDetailsSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.setData(uri)
        startActivityForResult(intent, 101)
    }
}
