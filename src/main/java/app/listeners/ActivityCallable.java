/*
 * A Callable that runs one navigation step chosen by kind. call() always returns null, so only its
 * side effects matter. Kind 0 schedules navigation from the loading screen, kind 1 leaves the
 * premium screen, and any other kind does nothing.
 */
package app.listeners;

import com.app.recover.activities.LoadingActivity;
import com.app.recover.activities.PremiumActivity;
import com.app.recover.activities.RecoverAppController;

import java.util.concurrent.Callable;

public final /* synthetic */ class ActivityCallable implements Callable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ ActivityCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                LoadingActivity loadingActivity = (LoadingActivity) target;
                loadingActivity.scheduleNavigation();
                return null;
            case 1:
                PremiumActivity premiumActivity = (PremiumActivity) target;
                // With the short-delay flag set, the premium screen shows its loading step before
                // moving on; otherwise it navigates directly.
                if (RecoverAppController.useShortDelay) {
                    premiumActivity.showLoadingThenNext();
                    return null;
                }
                premiumActivity.navigateNext();
                return null;
            default:
                return null;
        }
    }
}
