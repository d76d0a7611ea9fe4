package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** View binding of activity_show_clicked. */
public final class ActivityShowClickedBinding {
    public final RelativeLayout root;
    public final FrameLayout frameForFragments;
    public final ImageView imgBack;
    public final RelativeLayout rl;

    /**
     * root and rl are both RelativeLayout, so swapping them compiles; callers must keep this
     * order.
     */
    public ActivityShowClickedBinding(RelativeLayout root, FrameLayout frameForFragments, ImageView imgBack, RelativeLayout rl) {
        this.root = root;
        this.frameForFragments = frameForFragments;
        this.imgBack = imgBack;
        this.rl = rl;
    }
}
