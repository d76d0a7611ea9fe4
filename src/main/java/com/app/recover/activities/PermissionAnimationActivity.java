/*
 * Builds a screen with a Lottie animation and a next button, binding the two views by hand and
 * throwing a NullPointerException that names the first missing view. The next button gets a
 * MultiScreenClickListener with index 1.
 */
package com.app.recover.activities;

import databinding.ActivityPermissionAnimationBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import com.app.dispatch.BaseActivity;

import app.listeners.MultiScreenClickListener;

import app.views.ViewLookup;

public final class PermissionAnimationActivity extends BaseActivity {

    public static final int PERMISSION_DEFAULT = 0;

    public ActivityPermissionAnimationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(R.layout.activity_permission_animation, null, false);
        // id follows the current lookup so the exception reports the view that was not found.
        int id = R.id.lottie_main;
        LottieAnimationView lottieMain = (LottieAnimationView) ViewLookup.findChildViewById(view, R.id.lottie_main);
        if (lottieMain != null) {
            id = R.id.nextBtn;
            TextView nextBtn = (TextView) ViewLookup.findChildViewById(view, R.id.nextBtn);
            if (nextBtn != null) {
                RelativeLayout root = (RelativeLayout) view;
                this.binding = new ActivityPermissionAnimationBinding(root, lottieMain, nextBtn);
                this.setContentView(root);
                // The listener receives this activity and index 1.
                this.binding.nextBtn.setOnClickListener(new MultiScreenClickListener(this, 1));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
