package com.app.recover.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.ads.AdManager;
import app.purchase.AppPrefs;
import app.recover.monitor.StatusFiles;
import com.app.recover.TestHost;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.install.InstallState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

/** Home screen, instructions gate, drawer, review prompt, in-app update, support. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestHost.startLibraries(app);
        // These statics and the AdManager singleton outlive a test in the same process. Left as
        // they were, the counters and config of an earlier test would shift which taps show ads.
        RecoverAppController.remoteConfig = null;
        RecoverAppController.adConfig = null;
        RecoverAppController.adsDisabled = false;
        RecoverAppController.useShortDelay = false;
        RecoverAppController.adCounter = 0;
        RecoverAppController.valueX = 0;
        RecoverAppController.flagV = false;
        RecoverAppController.forceInterstitial = false;
        AdManager.instance = null;
        // An empty config with the network up, applied before MainActivity is created.
        TestHost.remoteConfigOnline(app, "{}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void clear() {
        // Cleared so a later test does not read this test's config file.
        System.clearProperty("remoteconfig.file");
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The frames of the drawer's slide (Robolectric draws none): the step each frame's draw runs. */
    private void frames() {
        // 40 frames of 16 ms is 640 ms of fake time for the slide.
        for (int i = 0; i < 40; i++) {
            main.drawer.computeScroll();
            idle(16);
        }
    }

    /** One tap on Next: "ad" (loading overlay, then the screen), "paywall" (screen, then IAP) or "screen". */
    private String tapNext() {
        // A fresh instructions screen per tap, always leading to screen "02", the status saver.
        InstructionsActivity activity = Robolectric.buildActivity(InstructionsActivity.class,
                new Intent(app, InstructionsActivity.class).putExtra("NEXT_SCREEN", "02")).setup().get();
        activity.getBinding().cardNext.performClick();
        // With the overlay shown, nothing starts until 3000 ms of fake time have passed.
        if (activity.getBinding().layoutAdLoading.getVisibility() == View.VISIBLE) {
            assertNull(next());
            idle(3000);
            assertEquals(StatusSaverActivity.class.getName(), next().getComponent().getClassName());
            assertTrue(activity.isFinishing());
            return "ad";
        }
        // next() hands back the last started activity first, so the paywall, started after the
        // screen, comes out first.
        Intent top = next();
        Intent under = next();
        if (under == null) {
            assertEquals(StatusSaverActivity.class.getName(), top.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            return "screen";
        }
        // The paywall opens over the screen, and the instructions stay under both.
        assertEquals(StatusSaverActivity.class.getName(), under.getComponent().getClassName());
        assertEquals(IAPInsideActivity.class.getName(), top.getComponent().getClassName());
        assertFalse(activity.isFinishing());
        return "paywall";
    }

    @Test
    public void eachEntryLeadsThroughInstructionsToItsScreen() {
        // With permissions and the status folder granted (read and write flags, 1 | 2), each entry
        // goes straight to the instructions.
        shadowOf(app).grantPermissions(PermissionsActivity.requiredPermissions);
        app.getContentResolver().takePersistableUriPermission(Uri.parse(StatusFiles.statusTreeUri), 3);
        int[] entries = {R.id.cardMessages, R.id.cardBusinessMessages, R.id.cardStatus, R.id.cardBusinessStatus};
        Class<?>[] screens = {DeletedContainerActivity.class, DeletedContainerActivity.class, StatusSaverActivity.class, StatusSaverActivity.class};
        String[] types = {"WhatsApp", "WhatsAppBusiness", null, null};
        for (int i = 0; i < 4; i++) {
            main.findViewById(entries[i]).performClick();
            // A second tap before the screen comes back opens nothing more.
            main.findViewById(entries[i]).performClick();
            Intent instructions = next();
            assertNull(next());
            assertEquals(InstructionsActivity.class.getName(), instructions.getComponent().getClassName());
            // NEXT_SCREEN is "0" followed by the entry's index, "00" to "03".
            assertEquals("0" + i, instructions.getStringExtra("NEXT_SCREEN"));
            Robolectric.buildActivity(InstructionsActivity.class, instructions).setup().get().getBinding().cardNext.performClick();
            Intent screen = next();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals(types[i], screen.getStringExtra("WHATSAPP_TYPE"));
            // The screen coming back re-enables the entries for the next round.
            controller.pause().resume();
            idle(500);
        }
    }

    @Test
    public void entriesAskForThePermissionsThenForTheMediaFolder() {
        main.findViewById(R.id.cardMessages).performClick();
        // Without permissions, the first tap asks for them with request code 10.
        assertEquals(10, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());

        shadowOf(app).grantPermissions(PermissionsActivity.requiredPermissions);
        StorageManager storage = app.getSystemService(StorageManager.class);
        // With permissions granted and a primary emulated volume present, a status entry asks for
        // the media folder next.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(),
                "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        main.findViewById(R.id.cardBusinessStatus).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, next().getAction());
        // Returning the status tree lets the same entry go on to its instructions.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(StatusFiles.statusTreeUri)));
        main.findViewById(R.id.cardBusinessStatus).performClick();
        assertEquals("03", next().getStringExtra("NEXT_SCREEN"));
    }

    @Test
    public void drawerOpensAndAnItemMakesTheMenuButtonCloseIt() {
        View menu = main.findViewById(R.id.imgMenu);
        menu.performClick();
        frames();
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) main.findViewById(R.id.navView)).getMenu().performIdentifierAction(R.id.navHome, 0);
        menu.performClick();
        frames();
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START));
        menu.performClick();
        frames();
        assertTrue(main.drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backAsksForAReviewAndALikeFallsBackToTheStorePageAndEndsTheAsking() {
        main.onBackPressed();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertFalse(main.isFinishing());
        // Play's review fails here: the store page opens instead.
        popup.findViewById(R.id.btnLike).performClick();
        assertFalse(popup.isShowing());
        idle(1000);
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page carries hl=en_US and gl=US after the package id.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName() + "&hl=en_US&gl=US", store.getDataString());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // One dialog in all: after a like, back finishes without asking again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void reviewCrossAndLaterAskAgainAndADislikeEndsTheAsking() {
        // Close and later keep the asking going, so each back shows the dialog again. A dislike
        // ends it.
        for (int button : new int[] {R.id.imgClose, R.id.txtLater, R.id.btnDislike}) {
            assertFalse(main.isFinishing());
            main.onBackPressed();
            Dialog popup = ShadowDialog.getLatestDialog();
            popup.findViewById(button).performClick();
            assertFalse(popup.isShowing());
        }
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Three dialogs, one per button, and no store page opened.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        assertNull(next());
    }

    @Test
    public void updateOffersNothingWithoutTheStoreAndOffersARestartOnceDownloaded() {
        idle(1000);
        // Without the Play Store no update flow is started.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        main.installStateListener.onStateUpdate(new InstallState() {
            public int installErrorCode() { return 0; }
            // Status 11 is the app-update library's DOWNLOADED state, which brings up the restart
            // offer.
            public int installStatus() { return 11; }
            public long bytesDownloaded() { return 1; }
            public long totalBytesToDownload() { return 1; }
            public String packageName() { return app.getPackageName(); }
        });
        idle(1000);
        TextView bar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("An update has just been downloaded.", bar.getText().toString());
        TextView restart = main.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        // The real app-update library completes the update (nothing to install here).
        restart.performClick();
    }

    @Test
    public void supportBackLeavesAndSubmitThanksAndLeaves() {
        CustomerSupportActivity support = Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
        // The support screen shows no ad container with this empty config.
        assertEquals(View.GONE, support.binding.adsContainer.getVisibility());
        support.binding.imgBack.performClick();
        assertTrue(support.isFinishing());
        support = Robolectric.buildActivity(CustomerSupportActivity.class).setup().get();
        support.binding.llSubmit.performClick();
        assertEquals(app.getString(R.string.support_submitted), ShadowToast.getTextOfLatestToast());
        assertTrue(support.isFinishing());
    }

    @Test
    public void interstitialEveryNClicksPaywallEveryMClicksNoneForABuyer() throws Exception {
        // An ad every 2 taps and the paywall on a 3-tap counter. Over seven taps the ads fall on
        // even taps and the paywall on taps 3 and 7.
        TestHost.remoteConfigOnline(app, "{\"inter_direction\": \"straight\", \"inside_inter_frequency\": 2,"
                + " \"show_IAP_on_straight_click\": \"activity\", \"iap_straight_click_counter\": 3}");
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            seen.append(tapNext()).append(' ');
        }
        assertEquals("screen ad paywall ad screen ad paywall ", seen.toString());

        // A buyer: the app starts again with the purchase kept.
        new AppPrefs(app).editor.putBoolean("isAppInPurchase", true).commit();
        // Re-running onCreate makes the app re-read its state. A buyer then sees neither ads nor
        // paywall.
        app.onCreate();
        seen.setLength(0);
        for (int i = 0; i < 4; i++) {
            seen.append(tapNext()).append(' ');
        }
        assertEquals("screen screen screen screen ", seen.toString());
    }
}
