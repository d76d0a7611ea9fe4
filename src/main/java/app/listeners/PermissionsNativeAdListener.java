package app.listeners;

import android.view.View;

import com.app.recover.activities.PermissionsActivity;
import com.google.android.ads.nativetemplates.TemplateView;

import app.callbacks.AdPaidListener;

public final class PermissionsNativeAdListener implements l6.b_2.c_2 {

    public final PermissionsActivity activity;
    public final TemplateView template;

    public PermissionsNativeAdListener(PermissionsActivity activity, TemplateView template) {
        this.activity = activity;
        this.template = template;
    }

    @Override
    public final void b(l6.b_2 ad) {
        ad.i(new AdPaidListener(activity));
        activity.nativeAd = ad;
        template.setNativeAd(ad);
        activity.binding.adContainer.setVisibility(View.VISIBLE);
        activity.binding.adLayout.setVisibility(View.VISIBLE);
        activity.binding.loadingLayout.setVisibility(View.GONE);
        activity.nativeLoading = false;
    }
}
