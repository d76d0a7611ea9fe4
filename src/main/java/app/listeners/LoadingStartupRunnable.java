/*
 * Chooses the first screen after loading from the numeric plan stored on RecoverAppController.
 * Plans 5 and 6 show an animated overlay and post a delayed UiTask. Plans 7 and 8 open the
 * permissions or language screen, and every other plan opens the premium screen. In all three
 * navigation cases the loading screen finishes itself.
 */
package app.listeners;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import databinding.ActivityLoadingBinding;
import app.recover.tasks.UiTask;

import com.app.recover.activities.LanguageSelectionActivity;
import com.app.recover.activities.LoadingActivity;
import com.app.recover.activities.PermissionsActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final /* synthetic */ class LoadingStartupRunnable implements Runnable {
    public final /* synthetic */ LoadingActivity activity;

    public /* synthetic */ LoadingStartupRunnable(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void run() {
        LoadingActivity loadingActivity = this.activity;
        String tag = loadingActivity.TAG;
        Log.e(tag, "firstTimeCheck: " + RecoverAppController.subscriptionPlan);
        long plan = RecoverAppController.subscriptionPlan;
        // Plans 5 and 6 stay on this screen with the loading animation; the others move on at once.
        if (plan == 5 || plan == 6) {
            try {
                // The app-wide flag is set before the overlay is shown, so other code can see that
                // the loading ad step has begun.
                RecoverAppController.isLoadingAdShown = true;
                ActivityLoadingBinding overlayBinding = loadingActivity.binding;
                overlayBinding.layoutAdLoading.setVisibility(View.VISIBLE);
                // Glide loads the animation drawable straight into the binding's image view on
                // this screen.
                RequestBuilder<Drawable> requestBuilder = Glide.with(loadingActivity).load(R.drawable.loading_animation);
                ActivityLoadingBinding imageBinding = loadingActivity.binding;
                requestBuilder.into(imageBinding.loadingImg);
                // Wait 500 ms when the short-delay flag is on, else 3000 ms.
                int delayMillis = RecoverAppController.useShortDelay ? 500 : 3000;
                try {
                    // A UiTask of kind 3 is posted to the main looper with the chosen delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new UiTask(loadingActivity, 3), delayMillis);
                    return;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    return;
                }
            } catch (Exception unused) {
                return;
            }
        }
        // Plan 7 opens permissions, 8 opens language selection, and any other value, such as 3,
        // opens the premium screen.
        loadingActivity.startActivity(plan == 7 ? new Intent(loadingActivity, PermissionsActivity.class) : plan == 8 ? new Intent(loadingActivity, LanguageSelectionActivity.class) : new Intent(loadingActivity, PremiumActivity.class));
        // Finishing removes the loading screen, so Back from the new screen does not return to it.
        loadingActivity.finishAfterTransition();
    }
}
