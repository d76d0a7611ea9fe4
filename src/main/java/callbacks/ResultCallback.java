package callbacks;

import android.content.Intent;

import com.app.recover.activities.LanguageSelectionActivity;
import com.app.recover.activities.LoadingActivity;
import com.app.recover.activities.PremiumActivity;

import java.util.concurrent.Callable;

/**
 * Runs after a splash interstitial closes. Kind 1: the loading screen (plans 5 and 6) opens
 * language selection; any other kind: the premium screen moves on.
 */
public final class ResultCallback implements Callable<Void> {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Void call() {
        if (kind == 1) {
            // The cast must match kind: a PremiumActivity passed with kind 1 throws
            // ClassCastException.
            LoadingActivity loadingActivity = (LoadingActivity) target;
            loadingActivity.startActivity(new Intent(loadingActivity, LanguageSelectionActivity.class));
            // Finishes the loading screen so that back does not return to it.
            loadingActivity.finishAfterTransition();
        } else {
            ((PremiumActivity) target).navigateNext();
        }
        return null;
    }
}
