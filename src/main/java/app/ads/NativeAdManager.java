package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.recover.activities.RecoverAppController;
import com.bumptech.glide.manager.b_2;
import com.google.android.ads.nativetemplates.TemplateView;

import adsdk.AdRequestData;
import adsdk.NativeAdLoader;

import nativead.NativeOptions;

import util.NetworkUtils;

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
        b_2.m(context, "context");
        b_2.m(ads_id, "ads_id");
        b_2.m(template, "template");
        this.context = context;
        this.templateContainer = templateContainer;
        this.loadingContainer = loadingContainer;
        this.bannerContainer = bannerContainer;
        this.templateView = template;
        this.adUnitId = ads_id;
    }

    public final void loadNativeAd() {
        // With no network or ads disabled, nothing is requested and every container is hidden.
        if (NetworkUtils.isNetworkAvailable(this.context) && !RecoverAppController.adsDisabled) {
            Context _context = this.context;
            b_2.m(_context, "_context");
            // The preferences and editor are fetched but nothing is read or written.
            SharedPreferences pref = _context.getSharedPreferences("WhatsDeletedPref", 0);
            b_2.l(pref, "_context.getSharedPrefer\u2026(PREF_NAME, PRIVATE_MODE)");
            b_2.l(pref.edit(), "pref.edit()");
            Log.e("GoogleFacebookAds", "AdMob Medium Called");
            NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this.context, this.adUnitId);
            // Success and failure listeners are registered before build, so both are active for
            // this load.
            builder.setNativeAdListener(new NativeAdCallbacks(this));
            builder.setAdListener(new NativeAdFailListener(this));
            NativeOptions.Builder optionsBuilder = new NativeOptions.Builder();
            // These options are built by the loader itself; mode 1 is passed as given.
            optionsBuilder.enabled = true;
            optionsBuilder.mode = 1;
            builder.setNativeOptions(optionsBuilder.build());
            NativeAdLoader adLoader = builder.build();
            AdRequestData.Builder requestBuilder = new AdRequestData.Builder();
            adLoader.loadAd(new AdRequestData(requestBuilder));
            return;
        }
        // All views must be non-null here; a null one throws.
        View view = this.loadingContainer;
        b_2.j(view);
        view.setVisibility(8);
        View view2 = this.bannerContainer;
        b_2.j(view2);
        view2.setVisibility(8);
        View view3 = this.templateContainer;
        b_2.j(view3);
        view3.setVisibility(8);
        this.templateView.setVisibility(8);
    }
}
