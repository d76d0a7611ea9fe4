package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.recover.activities.RecoverAppController;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.purchase.Analytics;

/**
 * Loads one native ad into a TemplateView and toggles its surrounding containers.
 */
public final class NativeAdManager {

    public Context context;
    public RelativeLayout templateContainer;
    public RelativeLayout loadingContainer;
    public LinearLayout bannerContainer;
    public TemplateView templateView;
    public String adUnitId;

    public NativeAdManager(Context context, String ads_id, TemplateView template, RelativeLayout templateContainer, RelativeLayout loadingContainer, LinearLayout bannerContainer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ads_id, "ads_id");
        Intrinsics.checkNotNullParameter(template, "template");
        this.context = context;
        this.templateContainer = templateContainer;
        this.loadingContainer = loadingContainer;
        this.bannerContainer = bannerContainer;
        this.templateView = template;
        this.adUnitId = ads_id;
    }

    public final void loadNativeAd() {
        // With no network or ads disabled, nothing is requested and every container is hidden.
        if (Analytics.isNetworkConnected(this.context) && !RecoverAppController.adsDisabled) {
            Context _context = this.context;
            Intrinsics.checkNotNullParameter(_context, "_context");
            // The preferences and editor are fetched but nothing is read or written.
            SharedPreferences pref = _context.getSharedPreferences("WhatsDeletedPref", 0);
            Intrinsics.checkNotNullExpressionValue(pref, "_context.getSharedPrefer\u2026(PREF_NAME, PRIVATE_MODE)");
            Intrinsics.checkNotNullExpressionValue(pref.edit(), "pref.edit()");
            Log.e("GoogleFacebookAds", "AdMob Medium Called");
            AdLoader.Builder builder = new AdLoader.Builder(this.context, this.adUnitId);
            // Success and failure listeners are registered before build, so both are active for
            // this load.
            builder.forNativeAd(new NativeAdCallbacks(this));
            builder.withAdListener(new NativeAdFailListener(this));
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            // AdChoices placement 1 is the top right corner.
            optionsBuilder.setRequestCustomMuteThisAd(true);
            optionsBuilder.setAdChoicesPlacement(1);
            builder.withNativeAdOptions(optionsBuilder.build());
            AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            adLoader.loadAd(requestBuilder.build());
            return;
        }
        // All views must be non-null here; a null one throws.
        View view = this.loadingContainer;
        Intrinsics.checkNotNull(view);
        view.setVisibility(8);
        View view2 = this.bannerContainer;
        Intrinsics.checkNotNull(view2);
        view2.setVisibility(8);
        View view3 = this.templateContainer;
        Intrinsics.checkNotNull(view3);
        view3.setVisibility(8);
        this.templateView.setVisibility(8);
    }
}
