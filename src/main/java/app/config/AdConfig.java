/*
 * Holds the settings for eleven ad placements as Gson-mapped fields and gives the class value
 * semantics over all of them. Gson builds instances through the implicit no-argument constructor,
 * so each field initializer runs before JSON values are written in. equals and hashCode walk the
 * same fields in the same order, so a new placement must be added to both.
 */
package app.config;

import com.app.recover.config.RecoverDetailModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Ad placement settings keyed by the JSON names in SerializedName; any placement missing from the
 * payload keeps its default model.
 */
public final class AdConfig {
    /**
     * The annotation value, not the Java field name, is the JSON key this field reads from, so
     * renaming the field keeps existing payloads working while editing the string does not.
     */
    @SerializedName("NativeFeedback")
    public RecoverDetailModel feedbackAd = new RecoverDetailModel("", false);
    @SerializedName("NativeHome")
    public RecoverDetailModel homeAd = new RecoverDetailModel("", false);
    @SerializedName("NativeDisclaimer")
    public RecoverDetailModel disclaimerAd = new RecoverDetailModel("", false);
    @SerializedName("NativeFAQs")
    public RecoverDetailModel faqAd = new RecoverDetailModel("", false);
    @SerializedName("NativeLanguages")
    public RecoverDetailModel languagesAd = new RecoverDetailModel("", false);
    @SerializedName("NativeHowToUse")
    public RecoverDetailModel howToUseAd = new RecoverDetailModel("", false);
    @SerializedName("NativePermission")
    public RecoverDetailModel permissionAd = new RecoverDetailModel("", false);
    @SerializedName("NativeMessages")
    public RecoverDetailModel messagesAd = new RecoverDetailModel("", false);
    @SerializedName("NativeStatus")
    public RecoverDetailModel statusAd = new RecoverDetailModel("", false);
    @SerializedName("NativeUser")
    public RecoverDetailModel userAd = new RecoverDetailModel("", false);
    @SerializedName("BannerUser")
    public RecoverDetailModel bannerUserAd = new RecoverDetailModel("", false);

    /**
     * Stops at the first placement that differs; Intrinsics.areEqual treats two nulls as equal and
     * otherwise defers to the model's equals.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The instanceof test also rejects null, and because the class is final no subclass can
        // break symmetry.
        if (!(object instanceof AdConfig)) {
            return false;
        }
        AdConfig adConfig = (AdConfig) object;
        if (!Intrinsics.areEqual(feedbackAd, adConfig.feedbackAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(homeAd, adConfig.homeAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(disclaimerAd, adConfig.disclaimerAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(faqAd, adConfig.faqAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(languagesAd, adConfig.languagesAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(howToUseAd, adConfig.howToUseAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(permissionAd, adConfig.permissionAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(messagesAd, adConfig.messagesAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(statusAd, adConfig.statusAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(userAd, adConfig.userAd)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerUserAd, adConfig.bannerUserAd)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h = h * 31 + next, starting from feedbackAd: with feedbackAd hashing
        // to 1 and homeAd to 2, the first two steps give 1 * 31 + 2 = 33, and int overflow wraps
        // silently.
        return bannerUserAd.hashCode() + ((userAd.hashCode() + ((statusAd.hashCode() + ((messagesAd.hashCode() + ((permissionAd.hashCode() + ((howToUseAd.hashCode() + ((languagesAd.hashCode() + ((faqAd.hashCode() + ((disclaimerAd.hashCode() + ((homeAd.hashCode() + (feedbackAd.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // No field appears in the text, so logged instances show nothing.
        return "";
    }
}
