package com.app.recover.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.dispatch.BaseActivity;
import com.app.recover.classes.FileObserverService;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.app.recover.workemanager.PeriodicTimeWorker;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import app.config.AdConfig;
import app.listeners.ActionClickListener3;
import app.listeners.ActivityResultCallback;
import app.listeners.DialogDismissClickListener;
import app.listeners.ForwardingCallback;
import app.listeners.MainClickListener;
import app.listeners.MultiClickListener;
import app.listeners.NativeAdShowListener;
import app.listeners.NavigationClickListener;
import app.listeners.NavigationItemListener;
import app.listeners.ReviewDislikeListener;
import app.listeners.ReviewLikeListener;
import app.listeners.ReviewPopupCloseListener;
import app.listeners.ShowClickedBackListener;
import app.listeners.StoreLinkClickListener;
import app.listeners.SubscribeResultListener;
import app.listeners.SwitchClickListener;
import app.listeners.UpdateDownloadedListener;
import app.listeners.ViewClickListener;
import app.purchase.AppPrefs;
import app.tasks.DeferredAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Home screen: four entries (messages and status, for the messenger and its business app) that
 * lead through InstructionsActivity, the drawer, the notification-access shortcut, the house ad,
 * the native ad, the review popup and the in-app update.
 */
public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Passed to startUpdateFlowForResult; the flow's result comes back with this code.
     */
    public static final int UPDATE_REQUEST_CODE = 500;

    public final String TAG = "MainActivity";
    public AppPrefs pref;
    public DrawerLayout drawer;
    public AppUpdateManager appUpdateManager;
    public UpdateDownloadedListener installStateListener;
    public NativeAd nativeAd;
    // Set by the entries and the house ad so a double tap opens one screen; DeferredAction kind 2
    // clears it once this screen is back in front.
    public boolean clickLocked;
    public boolean menuItemHandled;
    public boolean nativeLoading;
    /**
     * Kept so that onDestroy can unregister it.
     */
    public NetworkStateCallback networkCallback;

    // Registered before the activity starts, as registerForActivityResult requires.
    public final ActivityResultLauncher<Intent> folderLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 0));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pref = new AppPrefs(this);

        drawer = findViewById(R.id.drawer_layout);
        findViewById(R.id.imgMenu).setOnClickListener(new MainClickListener(this, 0));
        NavigationView navView = findViewById(R.id.navView);
        navView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        findViewById(R.id.imgPremium).setOnClickListener(new ActionClickListener3(this, 0));

        findViewById(R.id.cardMessages).setOnClickListener(new MultiClickListener(this, 2));
        findViewById(R.id.cardBusinessMessages).setOnClickListener(new SwitchClickListener(this, 1));
        findViewById(R.id.cardStatus).setOnClickListener(new NavigationClickListener(this, 1));
        findViewById(R.id.cardBusinessStatus).setOnClickListener(new ViewClickListener(this, 2));
        findViewById(R.id.llNotificationAccess).setOnClickListener(new ShowClickedBackListener(this, 1));

        // Passes this app's own package name to the house-ad listener.
        Ref.ObjectRef<String> appPackage = new Ref.ObjectRef<>();
        appPackage.element = getPackageName();
        findViewById(R.id.imgHouseAd).setOnClickListener(new StoreLinkClickListener(this, appPackage));

        // Subscribes to the "all" topic for pushes sent to every install; SubscribeResultListener
        // receives the outcome.
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new SubscribeResultListener(this));
        loadHomeNative();
        checkNetworkAndCallInter();
        checkForUpdate();
        // The media watch service (foreground on O+) and the periodic clean-up worker.
        ContextCompat.startForegroundService(this, new Intent(this, FileObserverService.class));
        PeriodicTimeWorker.enqueue(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // DeferredAction kind 2 clears clickLocked 500 ms after each resume, so the lock stays set
        // for that long after returning.
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredAction(this, 2), 500L);
    }

    @Override
    public void onBackPressed() {
        // The review popup comes up on leaving until it has been answered.
        if (!pref.prefs.getBoolean("isReviewDone", false)) {
            showReviewPopup();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Both are set together in checkForUpdate; the check covers a destroy before onCreate got
        // that far.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
        // Unregisters the callback from checkNetworkAndCallInter, so the system drops its
        // reference to this activity.
        if (networkCallback != null) {
            ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        }
        super.onDestroy();
    }

    /**
     * Each button listener receives this activity and the dialog.
     */
    public final void showReviewPopup() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_review);
        dialog.findViewById(R.id.btnLike).setOnClickListener(new ReviewLikeListener(this, dialog));
        dialog.findViewById(R.id.btnDislike).setOnClickListener(new ReviewDislikeListener(this, dialog));
        dialog.findViewById(R.id.imgClose).setOnClickListener(new ReviewPopupCloseListener(this, dialog));
        dialog.findViewById(R.id.txtLater).setOnClickListener(new DialogDismissClickListener(this, dialog, 0));
        dialog.show();
    }

    public final void loadHomeNative() {
        LinearLayout adsContainer = findViewById(R.id.adsContainer);
        AdConfig adConfig = RecoverAppController.adConfig;
        // The ad area is hidden when ads are off, when no config has loaded, or when the home ad
        // is switched off in config.
        if (RecoverAppController.adsDisabled || adConfig == null || !adConfig.homeAd.getShow()) {
            adsContainer.setVisibility(View.GONE);
            return;
        }
        // Keeps a second request from starting once one has been sent.
        if (nativeLoading) {
            return;
        }
        nativeLoading = true;
        RelativeLayout lrLoading = findViewById(R.id.lrLoading);
        lrLoading.setVisibility(View.VISIBLE);
        TemplateView googleTemplate = findViewById(R.id.googleTemplate);
        RelativeLayout rlAds = findViewById(R.id.rlAds);
        new AdLoader.Builder(this, adConfig.homeAd.getKey())
                .forNativeAd(new NativeAdShowListener(this, googleTemplate, adsContainer, rlAds, lrLoading))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public final void checkNetworkAndCallInter() {
        // Stored before registering, so onDestroy can always unregister the same object.
        networkCallback = new NetworkStateCallback(this);
        ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    public final void checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this);
        installStateListener = new UpdateDownloadedListener(this);
        // The listener is registered before the update info is requested, so it receives install
        // state changes from a flow started below.
        appUpdateManager.registerListener(installStateListener);
        // Without the store the task fails and no update is offered.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ForwardingCallback((Function1<AppUpdateInfo, Unit>) appUpdateInfo -> {
            // Only a flexible update is offered, which lets the user keep using the app while it
            // downloads.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, UPDATE_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only logged, and the app carries on without updating.
                    e.printStackTrace();
                }
            }
            return Unit.INSTANCE;
        }));
    }

    /**
     * True only when every permission is granted; with none passed, it returns true.
     */
    public final boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // Opens the folder picker at Android/media; the grant is kept by ActivityResultCallback kind 0.
    public final void openMediaFolder(Activity activity) {
        // Below Q nothing happens, because createOpenDocumentTreeIntent needs API 29.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                StorageManager sm = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                Intent intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                Uri startDir = intent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                // Turns the picker's root URI into a document URI for Android/media, where %3A and
                // %2F are the encoded ':' and '/'. For example, .../root/primary becomes
                // .../document/primary%3AAndroid%2Fmedia.
                String scheme = String.valueOf(startDir).replace("/root/", "/document/") + "%3AAndroid%2Fmedia";
                intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(scheme));
                folderLauncher.launch(intent);
            } catch (Exception e) {
                Log.e(TAG, "openMediaFolder: " + e.getMessage());
            }
        }
    }

    // The notification-listener settings screen for the given service, as PermissionsActivity
    // builds it.
    public final Intent buildIntent(String packageName, Class<?> listenerService) {
        ComponentName component = new ComponentName(packageName, listenerService.getName());
        // From API 31, Settings opens this one listener's detail page. Older versions open the
        // full list, and the fragment args key names this service's entry there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS").putExtra(
                    "android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", component.flattenToString());
        }
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        // Uses the same package/class form that flattenToString gives above.
        String key = packageName + "/" + listenerService.getName();
        intent.putExtra(":settings:fragment_args_key", key);
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", key);
        intent.putExtra(":settings:show_fragment_args", bundle);
        return intent;
    }
}
