package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

/** View binding of iap_life_time_offer_dialog. */
public final class IapLifeTimeOfferDialogBinding {
    public final ImageView imgClose;
    public final TextView actualPrice;
    public final TextView discountPrice;
    public final CardView btnSub;

    /**
     * The same lookups as the discount dialog, minus termsOfService. The root is not kept.
     */
    private IapLifeTimeOfferDialogBinding(View root) {
        this.imgClose = root.findViewById(R.id.imgClose);
        this.actualPrice = root.findViewById(R.id.actual_price);
        this.discountPrice = root.findViewById(R.id.discount_price);
        this.btnSub = root.findViewById(R.id.btnSub);
    }

    /**
     * A missing id leaves its field null, unchecked.
     */
    public static IapLifeTimeOfferDialogBinding bind(View view) {
        return new IapLifeTimeOfferDialogBinding(view);
    }
}
