/*
 * Wraps one private preference file that holds app flags: purchase and premium-screen state,
 * review status, language and the chosen messenger variant. Getters return fixed defaults for
 * missing keys, and each setter writes through the one editor made in the constructor and commits
 * synchronously before returning.
 */
package app.purchase;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    /**
     * One editor is shared by every setter, so any edit staged on it by outside callers is also
     * written by the next setter's commit.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public AppPrefs(Context context) {
        // BillingManager.savePurchaseState writes isAppInPurchase into this same file by name, and
        // isAppInPurchase here reads that value.
        this.prefs = context.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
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

    public final void setWhatsAppType(String type) {
        this.editor.putString("WhatsAppType", type);
        this.editor.commit();
    }

    // The name of the selected messenger, as shown to the user.
    public final String getAppName() {
        // Any stored type other than the exact default string maps to the business name.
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
