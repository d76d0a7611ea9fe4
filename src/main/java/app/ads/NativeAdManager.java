/*
 * Loads one native ad into a TemplateView and switches between loading, ad and hidden layouts.
 * loadNativeAd builds an AdLoader with NativeAdCallbacks(this) for success and
 * NativeAdFailListener(this) for failure. On success, the callback puts the ad in templateView,
 * attaches a paid-event listener, shows the ads container, ad layout and template, and hides the
 * loading layout. A failure hides only the ads container.
 */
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

public final class NativeAdManager {

    public Context context;
    public RelativeLayout loadingLayout;
    public RelativeLayout adLayout;
    public LinearLayout adsContainer;
    public TemplateView templateView;
    public String adUnitId;

    public NativeAdManager(Context context, String ads_id, TemplateView template, RelativeLayout loadingLayout, RelativeLayout adLayout, LinearLayout adsContainer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ads_id, "ads_id");
        Intrinsics.checkNotNullParameter(template, "template");
        this.context = context;
        this.loadingLayout = loadingLayout;
        this.adLayout = adLayout;
        this.adsContainer = adsContainer;
        this.templateView = template;
        this.adUnitId = ads_id;
    }

    public final void loadNativeAd() {
        // A request is made only when the network is connected and the app-wide adsDisabled switch
        // is off; otherwise the code falls through to hide everything.
        if (Analytics.isNetworkConnected(this.context) && !RecoverAppController.adsDisabled) {
            Context _context = this.context;
            Intrinsics.checkNotNullParameter(_context, "_context");
            SharedPreferences pref = _context.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(pref, "_context.getSharedPrefer\u2026(PREF_NAME, PRIVATE_MODE)");
            Intrinsics.checkNotNullExpressionValue(pref.edit(), "pref.edit()");
            Log.e("GoogleFacebookAds", "AdMob Medium Called");
            AdLoader.Builder builder = new AdLoader.Builder(this.context, this.adUnitId);
            // NativeAdCallbacks casts its owner to NativeAdManager here, so the fields it reads
            // must be the ones set by the constructor.
            builder.forNativeAd(new NativeAdCallbacks(this));
            builder.withAdListener(new NativeAdFailListener(this));
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            // AdChoices placement 1 is the top right corner.
            optionsBuilder.setRequestCustomMuteThisAd(true);
            optionsBuilder.setAdChoicesPlacement(1);
            builder.withNativeAdOptions(optionsBuilder.build());
            AdLoader adLoader = builder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // The load is asynchronous; the layouts stay as they are until one of the two
            // listeners runs.
            adLoader.loadAd(requestBuilder.build());
            return;
        }
        // With no network or with ads disabled, all four views are hidden so that no empty ad slot
        // or endless loader remains; a null layout argument throws here.
        View adLayout = this.adLayout;
        Intrinsics.checkNotNull(adLayout);
        adLayout.setVisibility(View.GONE);
        View adsContainer = this.adsContainer;
        Intrinsics.checkNotNull(adsContainer);
        adsContainer.setVisibility(View.GONE);
        View loadingLayout = this.loadingLayout;
        Intrinsics.checkNotNull(loadingLayout);
        loadingLayout.setVisibility(View.GONE);
        this.templateView.setVisibility(View.GONE);
    }
}
