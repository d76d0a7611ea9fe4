package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_instructions. */
public final class ActivityInstructionsBinding {
    public final ConstraintLayout root;
    public final CardView cardNext;
    public final RelativeLayout layoutAdLoading;
    public final ImageView loadingImg;
    public final TextView title;

    /**
     * No inflate here; the caller finds these views and passes them. root is typed
     * ConstraintLayout, so the layout's top view must be one.
     */
    public ActivityInstructionsBinding(ConstraintLayout root, CardView cardNext, RelativeLayout layoutAdLoading,
            ImageView loadingImg, TextView title) {
        this.root = root;
        this.cardNext = cardNext;
        this.layoutAdLoading = layoutAdLoading;
        this.loadingImg = loadingImg;
        this.title = title;
    }
}
