/*
 * Splash screen that applies the saved language, builds its view binding by hand, and on every
 * resume either requests a consent information update or, offline, only starts the loading text.
 * onCreate resets shared RecoverAppController state (forceInterstitial true, valueJ and adCounter
 * 0) for the screens that follow, logs a splash event and starts a billing connection. initAds can
 * be called more than once, but the AtomicBoolean guard lets the ads SDK and ad loading start only
 * on the first call per activity instance. isVisible follows the lifecycle callbacks, and onPause
 * and onStop remove loadingRunnable from loadingHandler.
 */
package com.app.recover.activities;

import databinding.ActivityLoadingBinding;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.LoadingResumeRunnable;

import app.tasks.StartupTask;
import app.tasks.NavigationTask;

import com.app.recover.ads.AppOpenManager;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.purchase.BillingManager;
import app.purchase.AppPrefs;
import app.purchase.Analytics;

import com.app.dispatch.BaseActivity;

import app.ads.AdManager;

import app.views.ViewLookup;

import kotlin.jvm.internal.Ref;

import app.workers.LoadingTextTask;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import app.listeners.LoadingRunnable;
import app.listeners.LoadingStartupRunnable;
import app.listeners.LoadingCallback;
import app.listeners.ConsentFormLauncher;
import app.listeners.IndexedCallable;

public final class LoadingActivity extends BaseActivity {

    public static final int LOADING_DEFAULT = 0;
    /**
     * Set true in onCreate, onStart and onResume and false in onPause, onStop and onDestroy, so it
     * reflects the most recent of these callbacks.
     */
    public boolean isVisible;
    public AppPrefs prefs;
    /**
     * Main-looper handler created as the last step of a successful onCreate. It is null until
     * then.
     */
    public Handler loadingHandler;
    public LoadingRunnable loadingRunnable;
    public ActivityLoadingBinding binding;
    public final String TAG = "LoadingActivity";
    /**
     * getAndSet(true) returns the previous value, so only the first initAds call sees false and
     * goes on.
     */
    public AtomicBoolean initStarted = new AtomicBoolean(false);

    public final void initAds() {
        // This runs before the guard, so each initAds call starts another loading-text thread.
        showLoadingText();
        if (initStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this);
        Log.e(TAG, "initializeMobileAdsSdk: ");
        // Creates the shared AdManager only if none exists yet, otherwise reuses it.
        if (AdManager.instance == null) {
            AdManager.instance = new AdManager(this);
        }
        AdManager adManager = AdManager.instance;
        adManager.loadInterstitials(this);
        try {
            // AppOpenManager is built with the application-level controller, not this activity. A
            // RuntimeException is only logged, and nothing after it depends on success.
            new AppOpenManager(RecoverAppController.instance);
        } catch (RuntimeException e) {
            Log.e(TAG, "Exception: ");
        }
    }

    /**
     * Marks the loading ad as shown, shows the overlay with the animated drawable, and posts
     * StartupTask with index 1 after 500 ms in short-delay mode or 3000 ms otherwise.
     */
    public final void startLoadingAnimation() {
        try {
            RecoverAppController.isLoadingAdShown = true;
            binding.layoutAdLoading.setVisibility(View.VISIBLE);
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(R.drawable.loading_animation);
            requestBuilder.into(binding.loadingImg);
            int delay = RecoverAppController.useShortDelay ? 500 : 3000;
            try {
                new Handler(Looper.getMainLooper()).postDelayed(new StartupTask(this, 1), delay);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The language is applied before super.onCreate and before inflation, so the layout below
        // is built with the chosen locale.
        prefs = new AppPrefs(this);
        String language = prefs.getSelectedLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        // On API 24 and up, the context returned by createConfigurationContext is not kept. The
        // change to this activity's resources comes from setLocale on the shared configuration
        // object and from applyLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration config = getResources().getConfiguration();
            config.setLocale(locale);
            createConfigurationContext(config);
        }
        applyLocale(this, locale);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_loading, null, false);
        // id tracks the view being looked up so the exception at the end names the first missing
        // one.
        int id = R.id.frameBannerContainer;
        FrameLayout frameBannerContainer = (FrameLayout) ViewLookup.findChildViewById(view, R.id.frameBannerContainer);
        if (frameBannerContainer != null) {
            id = R.id.img;
            View img = ViewLookup.findChildViewById(view, R.id.img);
            if (img != null) {
                id = R.id.layoutAdLoading;
                RelativeLayout layoutAdLoading = (RelativeLayout) ViewLookup.findChildViewById(view, R.id.layoutAdLoading);
                if (layoutAdLoading != null) {
                    id = R.id.layoutENd;
                    View layoutEnd = ViewLookup.findChildViewById(view, R.id.layoutENd);
                    if (layoutEnd != null) {
                        id = R.id.layoutShowBannerAds;
                        // Several views are only checked for presence and are not passed to the
                        // binding.
                        if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.layoutShowBannerAds) != null) {
                            id = R.id.layoutTrusted;
                            if ((RelativeLayout) ViewLookup.findChildViewById(view, R.id.layoutTrusted) != null) {
                                id = R.id.leftImg;
                                if ((ImageView) ViewLookup.findChildViewById(view, R.id.leftImg) != null) {
                                    id = R.id.linearLayoutAds;
                                    if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.linearLayoutAds) != null) {
                                        id = R.id.ll_ads;
                                        if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.ll_ads) != null) {
                                            id = R.id.loadingImg;
                                            ImageView loadingImg = (ImageView) ViewLookup.findChildViewById(view, R.id.loadingImg);
                                            if (loadingImg != null) {
                                                id = R.id.progressBar;
                                                LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewLookup.findChildViewById(view, R.id.progressBar);
                                                if (progressBar != null) {
                                                    id = R.id.progressLayout;
                                                    if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.progressLayout) != null) {
                                                        id = R.id.rightImg;
                                                        if ((ImageView) ViewLookup.findChildViewById(view, R.id.rightImg) != null) {
                                                            id = R.id.shimmer_layout;
                                                            if ((ShimmerFrameLayout) ViewLookup.findChildViewById(view, R.id.shimmer_layout) != null) {
                                                                id = R.id.trusted_by;
                                                                if ((TextView) ViewLookup.findChildViewById(view, R.id.trusted_by) != null) {
                                                                    id = R.id.tvLoading;
                                                                    TextView tvLoading = (TextView) ViewLookup.findChildViewById(view, R.id.tvLoading);
                                                                    if (tvLoading != null) {
                                                                        FrameLayout root = (FrameLayout) view;
                                                                        binding = new ActivityLoadingBinding(root, frameBannerContainer, img, layoutAdLoading,
                                                                                layoutEnd, loadingImg, progressBar, tvLoading);
                                                                        setContentView(root);
                                                                        // Sets the interstitial trigger that the first straight
                                                                        // click in InstructionsActivity turns into an ad or
                                                                        // flagV.
                                                                        RecoverAppController.forceInterstitial = true;
                                                                        RecoverAppController.valueJ = 0;
                                                                        isVisible = true;
                                                                        // The ternary is negated: "SplashScreen_First" is
                                                                        // logged when isFirstUser() returns false.
                                                                        Analytics.logEvent(this,
                                                                                !prefs.isFirstUser() ? "SplashScreen_First"
                                                                                : "SplashScreen_Next");
                                                                        // Billing setup starts on every splash creation,
                                                                        // using the shared BillingManager instance.
                                                                        BillingManager.instance.startConnection(this, true, IndexedCallable.INDEX_ZERO);
                                                                        // Restarts interstitial counting, so
                                                                        // InstructionsActivity's frequency check counts
                                                                        // clicks from this splash onward.
                                                                        RecoverAppController.adCounter = 0;
                                                                        Looper mainLooper = Looper.getMainLooper();
                                                                        // Assigned only after every view lookup has passed.
                                                                        // If any lookup failed, the exception leaves
                                                                        // loadingHandler null.
                                                                        loadingHandler = new Handler(mainLooper);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        super.onResume();
        isVisible = true;
        try {
            // With ads disabled, LoadingResumeRunnable (index 4) is posted 3 s later, in addition
            // to the consent or loading-text step below. Each resume posts another one.
            if (RecoverAppController.adsDisabled) {
                new Handler(Looper.getMainLooper()).postDelayed(new LoadingResumeRunnable(this, 4), 3000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Analytics.isNetworkConnected(this)) {
            // Requests a consent information update before the app continues.
            ConsentDebugSettings.Builder debugBuilder = new ConsentDebugSettings.Builder(this);
            // UMP applies these debug settings only on devices listed as test devices, and this
            // list has a single hashed device id.
            debugBuilder.setDebugGeography(1);
            debugBuilder.addTestDeviceHashedId("B12DAA38BD295592780CC6AF748CC2C3");
            ConsentDebugSettings debugSettings = debugBuilder.build();
            ConsentRequestParameters.Builder parametersBuilder = new ConsentRequestParameters.Builder();
            parametersBuilder.setConsentDebugSettings(debugSettings);
            // Requests are marked as not from a user under the age of consent.
            parametersBuilder.setTagForUnderAgeOfConsent(false);
            ConsentRequestParameters parameters = parametersBuilder.build();
            ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(this);
            ConsentFormLauncher launcher = new ConsentFormLauncher(this, consentInfo);
            LoadingCallback callback = new LoadingCallback(this);
            // UMP calls the launcher on a successful update and LoadingCallback on failure, both
            // asynchronously.
            consentInfo.requestConsentInfoUpdate(this, parameters, launcher, callback);
        } else {
            // Offline, only the loading text starts here.
            showLoadingText();
        }
    }

    /**
     * Posting with a 5 ms delay makes NavigationTask (index 2) run on a later main-thread message,
     * after the current callback returns.
     */
    public final void scheduleNavigation() {
        new Handler(Looper.getMainLooper()).postDelayed(new NavigationTask(this, 2), 5L);
    }

    /**
     * Same deferral as scheduleNavigation, for LoadingStartupRunnable.
     */
    public final void scheduleSplash() {
        new Handler(Looper.getMainLooper()).postDelayed(new LoadingStartupRunnable(this), 5L);
    }

    public final void showLoadingText() {
        binding.tvLoading.setVisibility(View.VISIBLE);
        Log.e(TAG, "showLoadingText: ");
        // The IntRef starts at 0 and is shared with the background task, which receives it along
        // with this activity.
        Ref.IntRef percent = new Ref.IntRef();
        // A new plain thread, not the main looper, is started on every call.
        new Thread(new LoadingTextTask(percent, this, 2)).start();
    }

    /**
     * Changes the locale in place on the given context's Resources, so views inflated afterwards
     * pick it up, and returns the same context.
     */
    public final Context applyLocale(Context context, Locale newLocale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = newLocale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isVisible = false;
    }

    @Override
    public final void onPause() {
        // isVisible is cleared before super.onPause, so code that runs during the pause already
        // sees false.
        isVisible = false;
        super.onPause();
        try {
            // loadingHandler is null if onCreate threw, and loadingRunnable may never be set; the
            // catch absorbs the resulting exception.
            loadingHandler.removeCallbacks(loadingRunnable);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        isVisible = false;
        // Removing the runnable again is a no-op if onPause already removed it or it is no longer
        // queued.
        try {
            loadingHandler.removeCallbacks(loadingRunnable);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
