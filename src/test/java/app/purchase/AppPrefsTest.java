package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPrefsTest {
    @Test
    public void keepsValuesInTheAppsPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs prefs = new AppPrefs(context);
        // Defaults before anything is written: type "WhatsApp", premium not seen.
        assertEquals("WhatsApp", prefs.getWhatsAppType());
        assertFalse(prefs.isPremiumSeen());
        prefs.setWhatsAppType("WhatsAppBusiness");
        prefs.markPremiumSeen();
        // A second instance on the same context sees the first one's writes. They land in
        // "WhatsDeletedPref", opened in private mode (0).
        AppPrefs again = new AppPrefs(context);
        assertEquals("WhatsAppBusiness", again.getWhatsAppType());
        assertTrue(again.isPremiumSeen());
        assertTrue(context.getSharedPreferences("WhatsDeletedPref", 0).getBoolean("premiumSeen", false));
    }
}
