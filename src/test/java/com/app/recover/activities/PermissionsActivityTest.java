package com.app.recover.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdManager;
import app.recover.monitor.StatusFiles;
import com.app.recover.TestHost;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The permissions screen, its switches, submit and the notification-access guide. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    private Application app;
    private ActivityController<PermissionsActivity> controller;
    private PermissionsActivity activity;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // These statics outlive a test. Each test gets a fresh screen at plan 1 with ads neither
        // disabled nor skipped.
        RecoverAppController.remoteConfig = null;
        RecoverAppController.adConfig = null;
        RecoverAppController.adsDisabled = false;
        RecoverAppController.skipAds = false;
        RecoverAppController.useShortDelay = false;
        RecoverAppController.subscriptionPlan = 1;
        AdManager.instance = null;
        // Robolectric grants no runtime permission by default, so every switch starts off.
        controller = Robolectric.buildActivity(PermissionsActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void clear() {
        System.clearProperty("remoteconfig.file");
    }

    /** The user comes back to the screen. */
    private void comeBack() {
        // Pausing and resuming stands in for returning from settings or the picker. The switches
        // are refreshed on resume, and the idle runs posted work.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        // Removes the intent from the queue. It fails with a NullPointerException if nothing was
        // started.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private void grantNotificationAccess() {
        // This secure setting lists flattened component names. Adding the app's listener is how
        // access is granted here.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/app.listeners.WhatsAppNotificationListener");
    }

    @Test
    public void storageSwitchFollowsTheRuntimePermissionsAndTheGrantCreatesTheFolders() {
        String[] permissions = PermissionsActivity.requiredPermissions;
        assertFalse(activity.binding.storageSwitch.isChecked());
        activity.binding.storageSwitch.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 10 is the code passed to onRequestPermissionsResult below.
        assertEquals(10, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);

        // Refused once: the app's settings open and the switch stays off.
        int[] results = new int[permissions.length];
        results[1] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(10, permissions, results);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
        File appDir = app.getExternalFilesDir("/RecoverDeleted");
        assertFalse(new File(appDir, "Deleted").exists());
        comeBack();
        assertFalse(activity.binding.storageSwitch.isChecked());
        assertTrue(activity.binding.storageSwitch.isClickable());

        // Granted: the app's folders are created and the switch is on and locked.
        shadowOf(app).grantPermissions(permissions);
        activity.onRequestPermissionsResult(10, permissions, new int[permissions.length]);
        // Every app folder is created under the external files dir "/RecoverDeleted".
        for (String dir : new String[] {"Deleted", "AllMedia", "StatusSaver", "DeletedBusiness", "StatusSaverBusiness"}) {
            assertTrue(dir, new File(appDir, dir).isDirectory());
        }
        assertTrue(app.getExternalFilesDir("/UsersDP").isDirectory());
        // The StatusSaver folder is also created in the public Downloads directory.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RecoverDeleted/StatusSaver").isDirectory());
        comeBack();
        assertTrue(activity.binding.storageSwitch.isChecked());
        assertFalse(activity.binding.storageSwitch.isClickable());
    }

    @Test
    public void notificationSwitchOpensTheListenersSettingsAndTheGuide() throws Exception {
        activity.binding.notiSwitch.performClick();
        // One tap starts two screens. The guide is taken from the queue first, then the listener
        // settings.
        Intent guide = shadowOf(app).getNextStartedActivity();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS", settings.getAction());
        ComponentName listener = ComponentName.unflattenFromString(
                settings.getStringExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME"));
        // The extra must name a declared service guarded by the listener-binding permission.
        assertEquals("android.permission.BIND_NOTIFICATION_LISTENER_SERVICE",
                app.getPackageManager().getServiceInfo(listener, 0).permission);
        PermissionAnimationActivity animation = Robolectric.buildActivity(PermissionAnimationActivity.class, guide).setup().get();
        animation.binding.nextBtn.performClick();
        assertTrue(animation.isFinishing());

        // Back without access: the switch is off and a dialog leads to the settings again.
        comeBack();
        assertFalse(activity.binding.notiSwitch.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's positive button reopens the same listener settings.
        assertEquals(settings.getAction(), shadowOf(app).getNextStartedActivity().getAction());

        // Back with access: the switch is on and locked and submit shows.
        grantNotificationAccess();
        comeBack();
        assertTrue(activity.binding.notiSwitch.isChecked());
        // Once access is granted the switch is locked, and submit appears.
        assertFalse(activity.binding.notiSwitch.isClickable());
        assertEquals(View.VISIBLE, activity.binding.llSubmit.getVisibility());
    }

    @Test
    public void mediaSwitchOpensThePickerAtAndroidMediaAndKeepsThePickedFolder() {
        StorageManager storage = app.getSystemService(StorageManager.class);
        // A primary emulated volume is registered so the picker has a primary storage volume to
        // start from.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated", Environment.getExternalStorageDirectory(),
                "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        activity.binding.mediaSwitch.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // The encoded path is "primary:Android/media", with %3A for ':' and %2F for '/'.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3AAndroid%2Fmedia",
                picker.getParcelableExtra("android.provider.extra.INITIAL_URI").toString());

        // Cancelled: nothing is kept and the switch stays open.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        comeBack();
        assertFalse(activity.binding.mediaSwitch.isChecked());
        assertTrue(activity.binding.mediaSwitch.isClickable());

        activity.binding.mediaSwitch.performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(StatusFiles.statusTreeUri)));
        // An OK result persists a URI permission for the picked tree.
        assertEquals(StatusFiles.statusTreeUri, app.getContentResolver().getPersistedUriPermissions().get(0).getUri().toString());
        comeBack();
        assertTrue(activity.binding.mediaSwitch.isChecked());
        assertFalse(activity.binding.mediaSwitch.isClickable());
    }

    @Test
    public void submitMovesOnOnceEverythingIsAllowed() throws Exception {
        activity.binding.notiSwitch.performClick();
        grantNotificationAccess();
        comeBack();
        // Clears the guide and settings intents queued by the tap at 518.
        shadowOf(app).clearNextStartedActivities();
        int toasts = ShadowToast.shownToastCount();
        activity.binding.llSubmit.performClick();
        // Without storage permission, submit shows one toast and opens nothing.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Plan 7 opens Premium.
        shadowOf(app).grantPermissions(PermissionsActivity.requiredPermissions);
        TestHost.remoteConfigOnline(app, "{\"onboarding_control_2\": 7}");
        activity.binding.llSubmit.performClick();
        assertEquals(PremiumActivity.class.getName(), started());
        assertTrue(activity.isFinishing());

        // Other plans open Main, after the loading dialog and the "Permission" interstitial.
        TestHost.remoteConfigOnline(app, "{\"onboarding_control_2\": 1, \"Splash_inter_checks\": true}");
        // A new screen is built because the previous one is finishing.
        activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        activity.binding.llSubmit.performClick();
        // Nothing starts until the loading dialog's delay has passed.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), started());

        // With ads skipped, Main opens at once and onboarding is marked done.
        RecoverAppController.skipAds = true;
        activity = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        activity.binding.llSubmit.performClick();
        assertEquals(MainActivity.class.getName(), started());
        assertTrue(PermissionsActivity.Companion.isAllowed(app));
        assertTrue(RecoverAppController.Companion.isLanguageSelected());
    }

    @Test
    public void hereOpensCustomerSupport() {
        activity.binding.txtHere.performClick();
        assertEquals(CustomerSupportActivity.class.getName(), started());
    }
}
