package com.app.recover.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;


import com.app.recover.StartDriver;
import com.app.recover.TestHost;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.purchase.Analytics;
import app.purchase.AppPrefs;
import app.purchase.BillingManager;
import offers.ProductOffer;

/** Billing on the real Play Billing library (no Play service here) and the paywall screens. */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestHost.startLibraries(app);
        // The billing client and its flag are static. Clearing them makes each test connect anew.
        BillingManager.billingClient = null;
        BillingManager.billingInitialized = false;
        // An empty object leaves every remote value at its default.
        TestHost.remoteConfigOnline(app, "{}");
    }

    @After
    public void tearDown() {
        System.clearProperty("remoteconfig.file");
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void premiumScreenConnectsBillingAndEndsUnpaid() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        // The idle lets the connection attempt run. With no Play service the client exists, but it
        // never initializes and no weekly product loads.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(BillingManager.billingClient);
        assertFalse(BillingManager.billingInitialized);
        assertNull(BillingManager.weeklyProduct);
        activity.findViewById(R.id.btnSub).performClick();
        // When billing is not ready, a buy tap only shows this toast and the purchase flag stays
        // false.
        assertEquals("Please check your Internet Connection and Restart the Application", ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPrefs(app).isAppInPurchase());
        View cross = activity.findViewById(R.id.crossTwo);
        assertEquals(View.VISIBLE, cross.getVisibility());
        cross.performClick();
        assertEquals(PermissionsActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumOfferDialogsStartThePurchaseAndCloseToTheNextScreen() throws Exception {
        // Each type rebuilds the config and the screen. The close at 245 consumes its intent, so
        // the check at 239 starts from an empty queue.
        for (String type : new String[] {"one_time", "fifty_off"}) {
            TestHost.remoteConfigOnline(app, "{\"IAP_Design_Control\": \"try_limited\", \"splash_iap_next_screen\": \"dialog\", \"show_offer_dialog_again\": true,"
                    + " \"show_iap_dialog_cross\": true, \"offer_screen_type\": \"" + type + "\"}");
            PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            View tryLimited = activity.findViewById(R.id.tryLimited);
            tryLimited.performClick();
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            offer.findViewById(R.id.btnSub).performClick();
            // Buying from the offer dialog only dismisses it. Only the close button moves on.
            assertFalse(offer.isShowing());
            assertNull(next());
            tryLimited.performClick();
            offer = ShadowDialog.getLatestDialog();
            // The close is tapped after the looper idles. The check at 287 shows the cross is
            // visible by then.
            shadowOf(Looper.getMainLooper()).idle();
            offer.findViewById(R.id.imgClose).performClick();
            assertFalse(offer.isShowing());
            assertEquals(PermissionsActivity.class.getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void subscriptionOfferScreensStartThePurchaseAndCloseByThePlan() throws Exception {
        for (String type : new String[] {"fifty_off", "low_price", "one_time"}) {
            TestHost.remoteConfigOnline(app, "{\"offer_screen_type\": \"" + type + "\"}");
            // Set on each pass. With plan 2 the offer screen closes to language selection.
            RecoverAppController.subscriptionPlan = 2;
            SubscriptionOfferActivity activity = Robolectric.buildActivity(SubscriptionOfferActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(R.id.btnSub).performClick();
            // A buy tap that cannot complete neither starts a screen nor finishes this one.
            assertNull(next());
            assertFalse(activity.isFinishing());
            activity.findViewById(R.id.crossBtn).performClick();
            assertEquals(LanguageSelectionActivity.class.getName(), next().getComponent().getClassName());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void insidePaywallStartsThePurchaseAndClosesClearingTheLoadingFlag() {
        // Set first so the test can see the cross clear it.
        RecoverAppController.isLoadingAdShown = true;
        IAPInsideActivity activity = Robolectric.buildActivity(IAPInsideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnSub).performClick();
        assertEquals("Please check your Internet Connection and Restart the Application", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.crossBtn).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(RecoverAppController.isLoadingAdShown);
    }

    @Test
    public void upsellDialogOnTheRecoverScreen() throws Exception {
        TestHost.remoteConfigOnline(app, "{\"show_IAP_on_straight_click\": \"dialog\", \"show_iap_dialog_cross\": true}");
        Dialog upsell = recoverScreenDialog();
        upsell.findViewById(R.id.btnSub).performClick();
        assertEquals("Please check your Internet Connection and Restart the Application", ShadowToast.getTextOfLatestToast());
        assertFalse(upsell.isShowing());
        upsell = recoverScreenDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, upsell.findViewById(R.id.imgClose).getVisibility());
        upsell.findViewById(R.id.imgClose).performClick();
        assertFalse(upsell.isShowing());
    }

    /**
     * Each call builds a new recover screen. With show_IAP_on_straight_click set to "dialog", that
     * screen shows the upsell at once.
     */
    private Dialog recoverScreenDialog() {
        Intent intent = new Intent(app, DeletedContainerActivity.class).putExtra("WHATSAPP_TYPE", "WhatsApp");
        Robolectric.buildActivity(DeletedContainerActivity.class, intent).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void offerDialogBuildersOfAnalytics() throws Exception {
        IAPInsideActivity activity = Robolectric.buildActivity(IAPInsideActivity.class).setup().get();
        // A one-element array lets the lambda count, since it may only capture effectively final
        // locals.
        int[] movedOn = {0};
        Callable<Object> moveOn = () -> movedOn[0]++;
        for (int i = 0; i < 2; i++) {
            Analytics.showIAPSubscriptionOfferDialog(activity, "fifty_off", new ProductOffer(null), moveOn);
            Dialog offer = ShadowDialog.getLatestDialog();
            offer.findViewById(i == 0 ? R.id.btnSub : R.id.imgClose).performClick();
            assertFalse(offer.isShowing());
            Analytics.showIAPProductOfferDialog(activity, new ProductOffer(null), moveOn);
            offer = ShadowDialog.getLatestDialog();
            offer.findViewById(i == 0 ? R.id.btnSub : R.id.imgClose).performClick();
            assertFalse(offer.isShowing());
            // Only the close runs moveOn. After pass 0, which buys twice, the count is 0. After
            // pass 1, which closes twice, it is 2, matching 2 * i.
            assertEquals(2 * i, movedOn[0]);
        }
    }

    @Test
    public void aBuyerSkipsThePaywalls() throws Exception {
        // Written before app.onCreate() so the restarted app reads this user as a buyer.
        app.getSharedPreferences("WhatsDeletedPref", 0).edit().putBoolean("isAppInPurchase", true).putBoolean("premiumSeen", true).commit();
        app.onCreate();
        // Listing this app's listener grants notification access, so loading has nothing to ask
        // for before Main.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/app.listeners.WhatsAppNotificationListener");
        TestHost.remoteConfigOnline(app, "{\"show_IAP_on_straight_click\": \"dialog\", \"iap_next_sessions\": 5}");
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent first = StartDriver.waitForNextActivity(app, 20_000);
        assertEquals(MainActivity.class.getName(), first.getComponent().getClassName());

        Intent intent = new Intent(app, DeletedContainerActivity.class).putExtra("WHATSAPP_TYPE", "WhatsApp");
        Robolectric.buildActivity(DeletedContainerActivity.class, intent).setup();
        // A buyer gets no upsell, even with the straight-click dialog turned on.
        assertNull(ShadowDialog.getLatestDialog());
        int[] movedOn = {0};
        Analytics.showIAPProductOfferDialog(app, new ProductOffer(null), () -> movedOn[0]++);
        Analytics.showIAPSubscriptionOfferDialog(app, "fifty_off", new ProductOffer(null), () -> movedOn[0]++);
        // For a buyer both builders call moveOn directly and show no dialog: two calls, count 2.
        assertEquals(2, movedOn[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
