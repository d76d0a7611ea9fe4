package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of activity_permission_animation. */
public final class ActivityPermissionAnimationBinding {
    public final RelativeLayout root;
    public final LottieAnimationView lottieMain;
    public final TextView nextBtn;

    /**
     * No inflate or lookup here; the caller supplies all three views, and nextBtn must be a
     * TextView.
     */
    public ActivityPermissionAnimationBinding(RelativeLayout root, LottieAnimationView lottieMain, TextView nextBtn) {
        this.root = root;
        this.lottieMain = lottieMain;
        this.nextBtn = nextBtn;
    }
}
