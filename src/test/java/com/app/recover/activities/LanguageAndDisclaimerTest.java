package com.app.recover.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import com.app.recover.TestHost;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The language and disclaimer screens of the onboarding. */
@RunWith(RobolectricTestRunner.class)
public class LanguageAndDisclaimerTest {
    private Application app;
    private SharedPreferences prefs;
    private Locale locale;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        // Mode 0 is MODE_PRIVATE. This file holds the SelectedLanguage and isLanguageSelected keys
        // that the screens write and the asserts below read.
        prefs = app.getSharedPreferences("WhatsDeletedPref", 0);
        // Saved so restore() can put the default locale back if a language pick changed it; later
        // tests would otherwise run in that locale.
        locale = Locale.getDefault();
        // These statics outlive a test in the same JVM, so each test resets them: no config, ads
        // on, normal delay, plan 1.
        RecoverAppController.remoteConfig = null;
        RecoverAppController.adConfig = null;
        RecoverAppController.adsDisabled = false;
        RecoverAppController.useShortDelay = false;
        RecoverAppController.subscriptionPlan = 1;
        AdManager.instance = null;
    }

    @After
    public void restore() {
        // System properties outlive the test, so this one is cleared before the next test starts.
        System.clearProperty("remoteconfig.file");
        Locale.setDefault(locale);
    }

    /**
     * A row gets a view holder only once it is laid out. The scroll and idle come first, or
     * findViewHolderForAdapterPosition returns null. A code not in the list clicks nothing.
     */
    private void tapLanguage(LanguageSelectionActivity activity, String code) {
        RecyclerView list = activity.languageRecyclerView;
        for (int i = 0; i < activity.languages.size(); i++) {
            if (activity.languages.get(i).code.equals(code)) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
    }

    /**
     * getNextStartedActivity removes the intent from the queue, unlike peekNextStartedActivity.
     * The screen must also be finishing when it moves on.
     */
    private Intent next(android.app.Activity from) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertTrue(from.isFinishing());
        return started;
    }

    @Test
    public void pickingALanguageSavesItAndOpensTheNextScreenInThatLocale() throws Exception {
        TestHost.remoteConfigOnline(app, "{\"onboarding_control_2\": 5}");
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        tapLanguage(activity, "fr");
        assertEquals("fr", prefs.getString("SelectedLanguage", null));
        // Tapping a second language overwrites the first. A tap alone opens no screen.
        tapLanguage(activity, "hi");
        assertEquals("hi", prefs.getString("SelectedLanguage", null));
        assertNull(shadowOf(app).peekNextStartedActivity());

        activity.binding.btnNext.performClick();
        assertTrue(prefs.getBoolean("isLanguageSelected", false));
        Intent intent = next(activity);
        assertEquals(DisclaimerActivity.class.getName(), intent.getComponent().getClassName());
        // The disclaimer is built from the real intent, so its resources show whether the chosen
        // locale was applied.
        DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class, intent).setup().get();
        assertEquals("hi", disclaimer.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void nextRoutesByPlanAndGoesHomeOnceALanguageWasChosen() throws Exception {
        // Plan 8 with the loading step on: the dialog stays up for its delay, then Premium opens.
        TestHost.remoteConfigOnline(app, "{\"onboarding_control_2\": 8, \"Splash_inter_checks\": true}");
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        tapLanguage(activity, "ar");
        activity.binding.btnNext.performClick();
        // The second tap lands while the loading dialog is up. The assert at 107 shows it starts
        // no second screen.
        activity.binding.btnNext.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Three seconds of main-looper time covers the dialog's delay when useShortDelay is false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(PremiumActivity.class.getName(), next(activity).getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("ar", prefs.getString("SelectedLanguage", null));

        // Any other plan opens the permissions screen; the top button does the same as Next.
        prefs.edit().clear().commit();
        TestHost.remoteConfigOnline(app, "{\"onboarding_control_2\": 3, \"language_btn_placement\": \"top\"}");
        activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // With "top" placement the bottom Next is hidden and btnNextStep takes its place.
        assertEquals(View.GONE, activity.binding.btnNext.getVisibility());
        activity.binding.btnNextStep.performClick();
        assertEquals(PermissionsActivity.class.getName(), next(activity).getComponent().getClassName());

        // Once a language was chosen, Next goes straight home.
        activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        activity.binding.btnNext.performClick();
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void disclaimerAcceptMovesOn() throws Exception {
        // Plan 6: the step button opens Premium at once.
        TestHost.remoteConfigOnline(app, "{\"onboarding_control_2\": 6}");
        DisclaimerActivity activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        activity.binding.btnNextStep.performClick();
        assertEquals(PremiumActivity.class.getName(), next(activity).getComponent().getClassName());

        // With its native ad on and the "next_button" design, Next shows the loading dialog, then
        // the "Disclaimer" interstitial, whose close opens Permissions.
        TestHost.remoteConfigOnline(app, "{\"onboarding_control_2\": 2, \"Splash_inter_checks\": true,"
                + " \"disclaimer_design_control\": \"next_button\","
                + " \"release_native\": \"{\\\"NativeDisclaimer\\\": {\\\"id\\\": \\\"d\\\", \\\"show\\\": true}}\"}");
        // release_native is a JSON string inside the JSON config, hence the escaped quotes.
        activity = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.adsContainer.getVisibility());
        // The "next_button" design hides btnNextStep, and layoutNext becomes the control.
        assertEquals(View.GONE, activity.binding.btnNextStep.getVisibility());
        activity.binding.layoutNext.performClick();
        // DiscTime is stored on the tap itself, before the dialog and the interstitial.
        assertTrue(prefs.getBoolean("DiscTime", false));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(PermissionsActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
