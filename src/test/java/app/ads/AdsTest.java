package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.recover.StartDriver;
import com.app.recover.TestHost;
import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.IAPInsideActivity;
import com.app.recover.activities.InstructionsActivity;
import com.app.recover.activities.LanguageSelectionActivity;
import com.app.recover.activities.LoadingActivity;
import com.app.recover.activities.PermissionsActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.ads.AppOpenManager;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Interstitial, app-open, native and banner ads on the Mobile Ads stand-in, and their revenue. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * A fragment, not a whole object: tests wrap it in braces together with other keys. The banner
     * test checks for the BannerUser id "b".
     */
    private static final String ADS = "\"release_native\": {\"NativeUser\": {\"id\": \"u\", \"show\": true}, \"BannerUser\": {\"id\": \"b\", \"show\": true}}";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestHost.startLibraries(app);
        // the device is on Wi-Fi
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        // These static switches and counters outlive a test, so each one is reset before every
        // test.
        MobileAds.failLoadsForTest = false;
        clearLoadedAds();
        RecoverAppController.adCounter = 0;
        RecoverAppController.forceInterstitial = false;
        RecoverAppController.isLoadingAdShown = false;
        AppOpenManager.showingAd = false;
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putBoolean("isReviewDone", true).commit();
    }

    @After
    public void tearDown() {
        // Reset again after the test, because the flag is static and several tests leave it set.
        MobileAds.failLoadsForTest = false;
        // Cleared so that a config file set during this test is not read by the next one.
        System.clearProperty("remoteconfig.file");
    }

    /** Drops the interstitials earlier tests left in AdManager's shared slots. */
    private static void clearLoadedAds() throws Exception {
        // Private static slots, reached by reflection. set(null, null) works because the fields
        // are static.
        for (String slot : new String[] {"highFloorAd", "lowFloorAd", "backupAd"}) {
            Field field = AdManager.class.getDeclaredField(slot);
            field.setAccessible(true);
            field.set(null, null);
        }
        AdManager.instance = null;
    }

    private void remote(String json) throws Exception {
        TestHost.remoteConfigOnline(app, json);
        // Lets the callbacks that deliver the config run before the test goes on.
        idle();
    }

    /** The process lifecycle that ProcessLifecycleOwner reports (its own counters outlive a test). */
    private static void process(Lifecycle.State state) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).setCurrentState(state);
    }

    private static void idle() {
        // Moves the main looper's clock forward five seconds and runs every task due in that
        // window, delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The analytics events the app sent (its own log line after each FirebaseAnalytics.logEvent). */
    private static List<String> events() {
        // Strips the log prefix so events compare by bare name.
        return ShadowLog.getLogsForTag("Analytics").stream().map(l -> l.msg.replace("sendEvents: ", "")).collect(Collectors.toList());
    }

    private static boolean revenueReported() {
        // Any log line under the tag reporteda counts as revenue reported.
        return !ShadowLog.getLogsForTag("reporteda").isEmpty();
    }

    private void preload() {
        AdManager.instance = new AdManager(app);
        AdManager.instance.loadInterstitials(app);
        idle();
    }

    private ActivityController<DeletedContainerActivity> recoverScreen() {
        Intent intent = new Intent(app, DeletedContainerActivity.class).putExtra("WHATSAPP_TYPE", "WhatsApp");
        return Robolectric.buildActivity(DeletedContainerActivity.class, intent).setup();
    }

    @Test
    public void splashInterstitialShowsThenTheAppMovesOn() throws Exception {
        remote("{}");
        // Set so the splash leads to language selection, as asserted below.
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putBoolean("premiumSeen", true).commit();
        Robolectric.buildActivity(LoadingActivity.class).setup();
        // Waits up to 20,000 ms for the splash to start its next screen.
        Intent next = StartDriver.waitForNextActivity(app, 20_000);
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(events().contains("IT0_Inter_HF_Loaded"));
        assertTrue(events().contains("IT0_Inter_Shown_HF_Splash"));
        assertTrue(revenueReported());
    }

    @Test
    public void screenInterstitialShowsBeforeTheNextScreenAndAFailedLoadFallsThrough() throws Exception {
        remote("{\"inter_direction\": \"straight\"}");
        preload();
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class,
                new Intent(app, InstructionsActivity.class).putExtra("NEXT_SCREEN", "00")).setup().get();
        instructions.findViewById(R.id.cardNext).performClick();
        idle();
        assertTrue(events().contains("IT0_Inter_Shown_HF_00"));
        assertEquals(DeletedContainerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(instructions.isFinishing());

        // every load fails: no ad to show, the next screen opens all the same
        MobileAds.failLoadsForTest = true;
        // Drops the ad loaded in the first half, or it would still be shown here.
        clearLoadedAds();
        preload();
        assertTrue(events().contains("IT0_Inter_HF_Failed_To_Load"));
        instructions = Robolectric.buildActivity(InstructionsActivity.class,
                new Intent(app, InstructionsActivity.class).putExtra("NEXT_SCREEN", "01")).setup().get();
        instructions.findViewById(R.id.cardNext).performClick();
        idle();
        assertTrue(events().contains("IT0_Inter_Not_Available_01"));
        assertEquals(DeletedContainerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paywallInterstitialShowsAfterTheLoadingOverlayAndAFailedLoadMovesStraightOn() throws Exception {
        remote("{\"IAP_Design_Control\": \"try_limited\", \"splash_iap_next_screen\": \"inter\"}");
        preload();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        premium.findViewById(R.id.tryLimited).performClick();
        // Right after the click only the overlay shows, and no screen has started until the looper
        // runs.
        assertEquals(View.VISIBLE, premium.binding.layoutAdLoading.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());
        idle();
        assertEquals(View.GONE, premium.binding.layoutAdLoading.getVisibility());
        assertTrue(events().contains("IT0_Inter_Shown_HF_Splash_IAP"));
        assertEquals(PermissionsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        MobileAds.failLoadsForTest = true;
        clearLoadedAds();
        preload();
        premium = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        premium.findViewById(R.id.tryLimited).performClick();
        // With loads failing, the overlay never appears and the next screen opens directly.
        assertEquals(View.GONE, premium.binding.layoutAdLoading.getVisibility());
        assertEquals(PermissionsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressShowsAnInterstitialThenCloses() throws Exception {
        remote("{\"inter_direction\": \"back\", \"inside_inter_frequency\": 1}");
        preload();
        DeletedContainerActivity screen = recoverScreen().get();
        screen.onBackPressed();
        idle();
        assertTrue(events().contains("IT0_Inter_Shown_HF_04"));
        assertTrue(revenueReported());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appOpenAdShowsOnReturnButNeverOverLoading() {
        ActivityController<IAPInsideActivity> screen = Robolectric.buildActivity(IAPInsideActivity.class).setup();
        // The process must be resumed before the manager exists so its first load runs.
        process(Lifecycle.State.RESUMED);
        AppOpenManager manager = new AppOpenManager((RecoverAppController) app);
        idle();
        AppOpenAd loaded = manager.appOpenAd;
        assertNotNull(loaded);

        // back to the app while the loading screen is in front: the ad is kept
        screen.pause().stop();
        process(Lifecycle.State.CREATED);
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class).create().start();
        process(Lifecycle.State.STARTED);
        idle();
        // No callback means show was never called on the ad.
        assertNull(loaded.getFullScreenContentCallback());
        assertSame(loaded, manager.appOpenAd);

        // back to the app on another screen: the ad shows, and the next one is fetched once it is dismissed
        loading.stop();
        process(Lifecycle.State.CREATED);
        screen.restart().start().resume();
        process(Lifecycle.State.RESUMED);
        idle();
        // The callback is set only when the ad is shown.
        assertTrue(loaded.getFullScreenContentCallback() instanceof AppOpenAdCallback);
        assertFalse(AppOpenManager.showingAd);
        assertNotNull(manager.appOpenAd);
        // A fresh ad replaces the dismissed one.
        assertNotSame(loaded, manager.appOpenAd);
    }

    @Test
    public void nativeAdAndBannerShowOnceTheRemoteConfigArrives() throws Exception {
        // Clears any config left by an earlier test, so both ad places start hidden.
        RecoverAppController.adConfig = null;
        remote("{}");
        DeletedContainerActivity screen = recoverScreen().get();
        assertEquals(View.GONE, screen.getBinding().adsContainer.getVisibility());
        assertEquals(View.GONE, screen.getBinding().linearLayoutAds.getVisibility());

        remote("{" + ADS + ", \"user_screen_ad\": \"native\"}");
        screen = recoverScreen().get();
        idle();
        TemplateView template = screen.getBinding().adsContainer.findViewById(R.id.googleTemplate);
        assertNotNull(template.getNativeAd());
        assertEquals(View.VISIBLE, screen.getBinding().adsContainer.getVisibility());
        assertTrue(revenueReported());

        remote("{" + ADS + ", \"user_screen_ad\": \"banner\"}");
        screen = recoverScreen().get();
        idle();
        FrameLayout banner = screen.getBinding().frameBannerContainer;
        assertEquals("b", ((AdView) banner.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, screen.getBinding().layoutShowBannerAds.getVisibility());
        assertEquals(View.GONE, screen.getBinding().shimmerLayout.getVisibility());

        // a failed native load hides the ad's place
        MobileAds.failLoadsForTest = true;
        remote("{" + ADS + ", \"user_screen_ad\": \"native\"}");
        screen = recoverScreen().get();
        idle();
        assertEquals(View.GONE, screen.getBinding().adsContainer.getVisibility());
    }

    @Test
    public void aBuyerSeesNoAds() throws Exception {
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putBoolean("isAppInPurchase", true).commit();
        // Runs start-up again after the write, so the app sees the purchase flag.
        app.onCreate();
        remote("{" + ADS + ", \"user_screen_ad\": \"native\", \"inter_direction\": \"back\", \"inside_inter_frequency\": 1}");
        preload();
        DeletedContainerActivity screen = recoverScreen().get();
        idle();
        TemplateView template = screen.getBinding().adsContainer.findViewById(R.id.googleTemplate);
        assertNull(template.getNativeAd());
        assertEquals(View.GONE, screen.getBinding().adsContainer.getVisibility());
        screen.onBackPressed();
        idle();
        assertTrue(screen.isFinishing());
        // No event starting with IT0_ means no interstitial was even tried.
        assertFalse(events().stream().anyMatch(e -> e.startsWith("IT0_")));
        assertFalse(revenueReported());
    }
}
