/*
 * Shows an instruction screen with one next card and, in navigateNext, decides how to leave it for
 * a target intent. A click can take one of three paths: a delayed interstitial hand-off behind a
 * loading overlay, a start of the target with an in-app purchase screen stacked on top, or a plain
 * start-and-finish. The counters and flags on RecoverAppController (adCounter, valueX,
 * forceInterstitial, flagV) outlive this screen and are also reset in LoadingActivity, so each
 * click both updates them and is routed by them. The view binding is inflated lazily on the first
 * getBinding call, which onCreate makes before any view is read.
 */
package com.app.recover.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.listeners.NextScreenAdRunnable;

import app.purchase.AppPrefs;
import app.purchase.Analytics;

import com.app.dispatch.BaseActivity;

import databinding.ActivityInstructionsBinding;

import app.listeners.NextScreenClickListener;

import app.views.ViewLookup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;

import java.util.Objects;

public final class InstructionsActivity extends BaseActivity {

    public static final int INSTRUCTIONS_DEFAULT = 0;
    public AppPrefs prefs;
    /**
     * Lazy runs BindingFactory once, on the first getValue, and every later call returns the same
     * binding.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory());
    public final String TAG = "InstructionsActivity";

    /**
     * The counters are incremented before any threshold test, so this click already counts. For
     * example, with inside_inter_frequency 3 and adCounter 2 on a straight click, adCounter
     * becomes 3 and 3 >= 3 takes the ad path.
     */
    public final void navigateNext(Intent intent, String nextScreen) {
        // Counted on every call, whichever branch follows.
        RecoverAppController.instructionsNextCount += 1L;
        if (Objects.equals(Analytics.getInterDirection(), "straight")) {
            RecoverAppController.adCounter++;
        }
        // valueX grows whenever IAP mode is "activity", even on a click that then takes the ad
        // path.
        if (Objects.equals(Analytics.getRemoteString("show_IAP_on_straight_click"), "activity")) {
            RecoverAppController.valueX++;
        }
        // Interstitial path only applies to "straight" clicks with ads on, once adCounter reaches
        // the remote inside_inter_frequency or forceInterstitial is set; otherwise falls through to
        // the IAP branch.
        if (Objects.equals(Analytics.getInterDirection(), "straight") && !RecoverAppController.adsDisabled
                && (RecoverAppController.adCounter >= Analytics.getRemoteInt("inside_inter_frequency") || RecoverAppController.forceInterstitial)) {
            // The pending forceInterstitial trigger is converted into flagV so the IAP screen can
            // still fire on a later click after the ad path consumes it.
            if (RecoverAppController.forceInterstitial) {
                RecoverAppController.flagV = true;
            }
            // Resetting before the network check means a skipped offline ad is not retried on the
            // next click; another full run of clicks is needed.
            RecoverAppController.adCounter = 0;
            RecoverAppController.forceInterstitial = false;
            if (Analytics.isNetworkConnected(this)) {
                RecoverAppController.isLoadingAdShown = true;
                try {
                    getBinding().layoutAdLoading.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.drawable.loading_animation).into(getBinding().loadingImg);
                    // The overlay stays up for 300 ms in short-delay mode, otherwise for 3000 ms.
                    int delay = RecoverAppController.useShortDelay ? 300 : 3000;
                    // The runnable gets this activity, the intent, nextScreen and index 1. Nothing
                    // is started here; it runs on the main thread after the delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new NextScreenAdRunnable(this, intent, nextScreen, 1), delay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                launchAndFinish(intent);
            }
        } else if (Objects.equals(Analytics.getRemoteString("show_IAP_on_straight_click"), "activity")) {
            // Users who have purchased never reach the IAP screen. For example, with
            // iap_straight_click_counter 2 and valueX 2, the IAP screen shows and both valueX and
            // flagV are cleared.
            if (!prefs.isAppInPurchase() && (RecoverAppController.valueX >= Analytics.getRemoteInt("iap_straight_click_counter") || RecoverAppController.flagV)) {
                RecoverAppController.valueX = 0;
                RecoverAppController.flagV = false;
                // This activity is not finished here, so it stays under the target and the IAP
                // screen; single top reuses an IAP screen already on top.
                startActivity(intent);
                Intent iapIntent = new Intent(this, IAPInsideActivity.class);
                iapIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(iapIntent);
            } else {
                startActivity(intent);
                finish();
            }
        } else {
            startActivity(intent);
            finish();
        }
        // Non-straight clicks still carry a pending interstitial trigger forward as flagV.
        if (!Objects.equals(Analytics.getInterDirection(), "straight")) {
            if (RecoverAppController.forceInterstitial) {
                RecoverAppController.flagV = true;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        this.prefs = new AppPrefs(this);
        String nextScreen = getIntent().getStringExtra("NEXT_SCREEN");
        // The title string resource is parsed as HTML, so markup in it renders as styled text.
        getBinding().title.setText(Html.fromHtml(getResources().getString(R.string.instructions_text)));
        getBinding().cardNext.setOnClickListener(new NextScreenClickListener(this, nextScreen));
    }

    public final ActivityInstructionsBinding getBinding() {
        return (ActivityInstructionsBinding) this.binding.getValue();
    }

    /**
     * On the offline ad path, goes straight to the target and removes this screen from the back
     * stack.
     */
    public final void launchAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    // Inflates the layout and binds its views on first use.
    private final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The view is inflated with no parent and not attached, and setContentView in onCreate
            // attaches it later.
            View view = InstructionsActivity.this.getLayoutInflater().inflate(R.layout.activity_instructions, null, false);
            // id always holds the view currently being looked up, so the exception below names the
            // first view that is missing.
            int id = R.id.cardNext;
            CardView cardNext = (CardView) ViewLookup.findChildViewById(view, R.id.cardNext);
            if (cardNext != null) {
                id = R.id.layoutAdLoading;
                RelativeLayout layoutAdLoading = (RelativeLayout) ViewLookup.findChildViewById(view, R.id.layoutAdLoading);
                if (layoutAdLoading != null) {
                    id = R.id.loadingImg;
                    ImageView loadingImg = (ImageView) ViewLookup.findChildViewById(view, R.id.loadingImg);
                    if (loadingImg != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.title;
                        TextView title = (TextView) ViewLookup.findChildViewById(view, R.id.title);
                        if (title != null) {
                            return new ActivityInstructionsBinding(root, cardNext, layoutAdLoading, loadingImg, title);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
