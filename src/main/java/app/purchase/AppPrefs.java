package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public AppPrefs(Context _context) {
        SharedPreferences sharedPreferences = _context.getSharedPreferences("WhatsDeletedPref", 0);
        this.prefs = sharedPreferences;
        SharedPreferences.Editor _editor = this.prefs.edit();
        this.editor = _editor;
    }

    public final int getCheckPrivacy() {
        return this.prefs.getInt("checkPrivacy", 0);
    }

    public final boolean isPremiumSeen() {
        return this.prefs.getBoolean("premiumSeen", false);
    }

    public final void markPremiumSeen() {
        this.editor.putBoolean("premiumSeen", true);
        this.editor.commit();
    }

    public final String getSelectedLanguage() {
        return String.valueOf(this.prefs.getString("SelectedLanguage", "en"));
    }

    public final void markReviewDone() {
        this.editor.putBoolean("isReviewDone", true);
        this.editor.commit();
    }

    public final String getWhatsAppType() {
        return String.valueOf(this.prefs.getString("WhatsAppType", "WhatsApp"));
    }

    public final void setWhatsAppType(String str) {
        this.editor.putString("WhatsAppType", str);
        this.editor.commit();
    }

    // The name of the selected messenger, as shown to the user.
    public final String getAppName() {
        return "WhatsApp".equals(getWhatsAppType()) ? "WhatsApp" : "WhatsApp Business";
    }

    public final boolean isAppInPurchase() {
        return this.prefs.getBoolean("isAppInPurchase", false);
    }

    public final int getDemoCount() {
        return this.prefs.getInt("isDemoCount", 0);
    }

    public final boolean isFirstUser() {
        return this.prefs.getBoolean("isFirstUser", false);
    }
}
