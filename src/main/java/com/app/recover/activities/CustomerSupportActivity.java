/*
 * Customer support screen that inflates its layout through view binding, may show a native ad, and
 * wires the back and submit controls to listeners created with this activity and mode 0.
 */
package com.app.recover.activities;

import android.os.Bundle;
import android.view.View;

import app.ads.NativeAdManager;
import app.config.AdConfig;
import com.app.dispatch.BaseActivity;
import app.listeners.SubmitClickListener;
import app.listeners.ViewClickListener;

import databinding.ActivityCustomerSupportBinding;

public final class CustomerSupportActivity extends BaseActivity {

    public static final int DEFAULT_MODE = 0;

    public ActivityCustomerSupportBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityCustomerSupportBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());


        // The shared ad configuration may be null; the ad area is shown only when it exists and
        // its feedback entry says to show, otherwise the container is hidden.
        AdConfig adConfig = RecoverAppController.adConfig;

        if (adConfig != null && adConfig.feedbackAd.getShow()) {
            binding.adsContainer.setVisibility(View.VISIBLE);
            AdConfig currentConfig = RecoverAppController.adConfig;
            if (currentConfig != null) {
                String feedbackAdKey = currentConfig.feedbackAd.getKey().toString();
                // The manager receives the feedback ad key with the template, loading, layout and
                // container views from the binding, and loading starts right after.
                NativeAdManager adManager = new NativeAdManager(
                        this,
                        feedbackAdKey,
                        binding.googleTemplate,
                        binding.lrLoading,
                        binding.rlAds,
                        binding.adsContainer
                );
                adManager.loadNativeAd();
            }
        } else {
            binding.adsContainer.setVisibility(View.GONE);
        }

        binding.imgBack.setOnClickListener(new ViewClickListener(this, 0));
        binding.llSubmit.setOnClickListener(new SubmitClickListener(this, 0));

    }
}
