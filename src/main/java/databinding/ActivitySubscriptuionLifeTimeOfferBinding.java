package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_subscriptuion_life_time_offer. */
public final class ActivitySubscriptuionLifeTimeOfferBinding {
    public final ConstraintLayout root;
    public final TextView actualPrice;
    public final CardView btnSub;
    public final ImageView crossBtn;
    public final TextView discountPrice;
    public final View shine;

    /**
     * Same holder as the subscription offer binding, without offerTagline and termsOfService.
     * Views are stored exactly as passed, and none is null-checked.
     */
    public ActivitySubscriptuionLifeTimeOfferBinding(ConstraintLayout root, TextView actualPrice, CardView btnSub, ImageView crossBtn,
            TextView discountPrice, View shine) {
        this.root = root;
        this.actualPrice = actualPrice;
        this.btnSub = btnSub;
        this.crossBtn = crossBtn;
        this.discountPrice = discountPrice;
        this.shine = shine;
    }
}
