package com.app.recover.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.provider.Settings;

import com.app.recover.StartDriver;
import com.app.recover.TestHost;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    /**
     * System properties are shared by the whole JVM and outlive a test. Clearing this one keeps a
     * remote config file set here from reaching the next test.
     */
    @After
    public void clearRemoteConfig() {
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void firstRunFollowsTheRemotePlan() throws Exception {
        TestHost.remoteConfig("{\"onboarding_control_2\": 7}");
        List<String> screens = StartDriver.run(2);
        assertEquals(List.of("LoadingActivity", "PermissionsActivity"), screens);
        // The server sent no ad config and none was cached: nothing is cached in its place.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("WhatsDeletedPref", 0).contains("configData"));
    }

    @Test
    public void returningUserWithoutNotificationAccessGoesToLanguage() throws Exception {
        TestHost.remoteConfig("{\"onboarding_control_2\": 7}");
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so the flag is stored before the start screens run.
        context.getSharedPreferences("WhatsDeletedPref", 0).edit().putBoolean("premiumSeen", true).commit();
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners", "");
        List<String> screens = StartDriver.run(2);
        assertEquals(List.of("LoadingActivity", "LanguageSelectionActivity"), screens);
    }
}
