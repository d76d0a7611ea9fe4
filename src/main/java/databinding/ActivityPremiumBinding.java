package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.skyfishjy.library.RippleBackground;

/** View binding of activity_premium. */
public final class ActivityPremiumBinding {
    /**
     * No root field is kept. bind() only reads views out of the view it is given, so the caller
     * owns that view and where it is placed.
     */
    public final TextView basic;
    public final CardView btnSub;
    public final RippleBackground content;
    public final ImageView crossBtn;
    public final ImageView crossTwo;
    public final ImageView icTickTop;
    public final ImageView imgMedia;
    public final ImageView imgMsg;
    public final ImageView imgRemove;
    public final ImageView imgUnlimited;
    public final ImageView imgVIP;
    public final LinearLayout layoutUnlimited;
    public final RelativeLayout rootLayout;
    public final ImageView mediaTickBasic;
    public final ImageView mediaTickPrem;
    public final ImageView msgTickBasic;
    public final ImageView msgTickPrem;
    public final TextView premium;
    public final TextView privacyLink;
    public final ImageView removeTickBasic;
    public final ImageView removeTickPrem;
    public final View shine;
    public final TextView tryLimited;
    public final TextView txtMedia;
    public final TextView txtMsg;
    public final TextView txtOffer;
    public final TextView txtRemove;
    public final TextView txtStart;
    public final TextView txtStartLikePro;
    public final TextView txtUnlimited;
    public final TextView txtVIP;
    public final TextView txtWeekly;
    public final TextView unLockAll;
    public final ImageView unlimitedDash;
    public final ImageView unlimitedTick;
    public final ImageView vipTickBasic;
    public final ImageView vipTickPrem;
    public final RelativeLayout layoutAdLoading;
    public final ImageView loadingImg;

    /**
     * Private, so build through bind(). Each findViewById searches root itself and its
     * descendants. An absent id leaves the field null. A view of another type under an id throws
     * ClassCastException at assignment.
     */
    private ActivityPremiumBinding(View root) {
        this.basic = root.findViewById(R.id.basic);
        this.btnSub = root.findViewById(R.id.btnSub);
        this.content = root.findViewById(R.id.content);
        this.crossBtn = root.findViewById(R.id.crossBtn);
        this.crossTwo = root.findViewById(R.id.crossTwo);
        this.icTickTop = root.findViewById(R.id.icTickTop);
        this.imgMedia = root.findViewById(R.id.imgMedia);
        this.imgMsg = root.findViewById(R.id.imgMsg);
        this.imgRemove = root.findViewById(R.id.imgRemove);
        this.imgUnlimited = root.findViewById(R.id.imgUnlimited);
        this.imgVIP = root.findViewById(R.id.imgVIP);
        this.layoutUnlimited = root.findViewById(R.id.layoutUnlimited);
        // Found by id like the others; it is the view passed to bind() only if that view carries
        // this id.
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.mediaTickBasic = root.findViewById(R.id.mediaTickBasic);
        this.mediaTickPrem = root.findViewById(R.id.mediaTickPrem);
        this.msgTickBasic = root.findViewById(R.id.msgTickBasic);
        this.msgTickPrem = root.findViewById(R.id.msgTickPrem);
        this.premium = root.findViewById(R.id.premium);
        this.privacyLink = root.findViewById(R.id.privacyLink);
        this.removeTickBasic = root.findViewById(R.id.removeTickBasic);
        this.removeTickPrem = root.findViewById(R.id.removeTickPrem);
        this.shine = root.findViewById(R.id.shine);
        this.tryLimited = root.findViewById(R.id.tryLimited);
        this.txtMedia = root.findViewById(R.id.txtMedia);
        this.txtMsg = root.findViewById(R.id.txtMsg);
        this.txtOffer = root.findViewById(R.id.txtOffer);
        this.txtRemove = root.findViewById(R.id.txtRemove);
        this.txtStart = root.findViewById(R.id.txtStart);
        this.txtStartLikePro = root.findViewById(R.id.txtStartLikePro);
        this.txtUnlimited = root.findViewById(R.id.txtUnlimited);
        this.txtVIP = root.findViewById(R.id.txtVIP);
        this.txtWeekly = root.findViewById(R.id.txtWeekly);
        this.unLockAll = root.findViewById(R.id.unLockAll);
        this.unlimitedDash = root.findViewById(R.id.unlimitedDash);
        this.unlimitedTick = root.findViewById(R.id.unlimitedTick);
        this.vipTickBasic = root.findViewById(R.id.vipTickBasic);
        this.vipTickPrem = root.findViewById(R.id.vipTickPrem);
        // layoutAdLoading and loadingImg are the two fields ActivityIapinsideBinding does not
        // have.
        this.layoutAdLoading = root.findViewById(R.id.layoutAdLoading);
        this.loadingImg = root.findViewById(R.id.loadingImg);
    }

    /**
     * Any view may be passed, and nothing checks that it came from activity_premium. A different
     * layout leaves fields null or throws on a type mismatch.
     */
    public static ActivityPremiumBinding bind(View view) {
        return new ActivityPremiumBinding(view);
    }
}
