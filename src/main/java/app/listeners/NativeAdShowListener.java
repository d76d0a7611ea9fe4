package app.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.recover.activities.MainActivity;
import com.google.android.ads.nativetemplates.TemplateView;

public final class NativeAdShowListener implements l6.b_2.c_2 {

    public final MainActivity activity;
    public final TemplateView templateView;
    public final LinearLayout cardAds;
    public final RelativeLayout rlAds;
    public final RelativeLayout rlLoading;

    public NativeAdShowListener(
            MainActivity activity,
            TemplateView templateView,
            LinearLayout cardAds,
            RelativeLayout rlAds,
            RelativeLayout rlLoading
    ) {
        this.activity = activity;
        this.templateView = templateView;
        this.cardAds = cardAds;
        this.rlAds = rlAds;
        this.rlLoading = rlLoading;
    }

    @Override
    public final void b(l6.b_2 nativeAd) {
        nativeAd.i(new MessagesRefreshListener(activity));
        activity.nativeAd = nativeAd;
        templateView.setNativeAd(nativeAd);
        Log.e(activity.tag, "loadNativeHere: 7");
        cardAds.setVisibility(View.VISIBLE);
        rlAds.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.GONE);
        rlAds.setVisibility(View.VISIBLE);
        activity.nativeLoading = false;
    }
}
