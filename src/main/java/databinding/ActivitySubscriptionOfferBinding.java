package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_subscription_offer. */
public final class ActivitySubscriptionOfferBinding {
    public final ConstraintLayout root;
    public final TextView actualPrice;
    public final CardView btnSub;
    public final ImageView crossBtn;
    public final TextView discountPrice;
    public final TextView offerTagline;
    public final View shine;
    public final TextView termsOfService;

    /**
     * Stores the given views as they are, with no lookup and no null check. The caller must pass
     * views from activity_subscription_offer in this parameter order, since several share a type.
     */
    public ActivitySubscriptionOfferBinding(ConstraintLayout root, TextView actualPrice, CardView btnSub, ImageView crossBtn,
            TextView discountPrice, TextView offerTagline, View shine, TextView termsOfService) {
        this.root = root;
        this.actualPrice = actualPrice;
        this.btnSub = btnSub;
        this.crossBtn = crossBtn;
        this.discountPrice = discountPrice;
        this.offerTagline = offerTagline;
        this.shine = shine;
        this.termsOfService = termsOfService;
    }
}
