package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.skyfishjy.library.RippleBackground;

/** View binding of activity_iapinside. */
public final class ActivityIapinsideBinding {
    /**
     * No inflate or bind here, so whoever builds this binding must find all 37 child views and
     * pass them with root. Its child fields match the first 37 of ActivityPremiumBinding, which
     * adds layoutAdLoading and loadingImg.
     */
    public final RelativeLayout root;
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
    /**
     * shine is a plain View, so the layout may use any view type for it.
     */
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

    /**
     * Parameters follow field order exactly. Many neighbours share a type, such as the ImageView
     * tick pairs and the run of TextViews. Swapped arguments therefore compile and bind silently
     * to the wrong fields.
     */
    public ActivityIapinsideBinding(RelativeLayout root, TextView basic, CardView btnSub, RippleBackground content,
            ImageView crossBtn, ImageView crossTwo, ImageView icTickTop, ImageView imgMedia, ImageView imgMsg,
            ImageView imgRemove, ImageView imgUnlimited, ImageView imgVIP, LinearLayout layoutUnlimited,
            RelativeLayout rootLayout, ImageView mediaTickBasic, ImageView mediaTickPrem, ImageView msgTickBasic,
            ImageView msgTickPrem, TextView premium, TextView privacyLink, ImageView removeTickBasic,
            ImageView removeTickPrem, View shine, TextView tryLimited, TextView txtMedia, TextView txtMsg,
            TextView txtOffer, TextView txtRemove, TextView txtStart, TextView txtStartLikePro,
            TextView txtUnlimited, TextView txtVIP, TextView txtWeekly, TextView unLockAll, ImageView unlimitedDash,
            ImageView unlimitedTick, ImageView vipTickBasic, ImageView vipTickPrem) {
        this.root = root;
        this.basic = basic;
        this.btnSub = btnSub;
        this.content = content;
        this.crossBtn = crossBtn;
        this.crossTwo = crossTwo;
        this.icTickTop = icTickTop;
        this.imgMedia = imgMedia;
        this.imgMsg = imgMsg;
        this.imgRemove = imgRemove;
        this.imgUnlimited = imgUnlimited;
        this.imgVIP = imgVIP;
        this.layoutUnlimited = layoutUnlimited;
        this.rootLayout = rootLayout;
        this.mediaTickBasic = mediaTickBasic;
        this.mediaTickPrem = mediaTickPrem;
        this.msgTickBasic = msgTickBasic;
        this.msgTickPrem = msgTickPrem;
        this.premium = premium;
        this.privacyLink = privacyLink;
        this.removeTickBasic = removeTickBasic;
        this.removeTickPrem = removeTickPrem;
        this.shine = shine;
        this.tryLimited = tryLimited;
        this.txtMedia = txtMedia;
        this.txtMsg = txtMsg;
        this.txtOffer = txtOffer;
        this.txtRemove = txtRemove;
        this.txtStart = txtStart;
        this.txtStartLikePro = txtStartLikePro;
        this.txtUnlimited = txtUnlimited;
        this.txtVIP = txtVIP;
        this.txtWeekly = txtWeekly;
        this.unLockAll = unLockAll;
        this.unlimitedDash = unlimitedDash;
        this.unlimitedTick = unlimitedTick;
        this.vipTickBasic = vipTickBasic;
        this.vipTickPrem = vipTickPrem;
    }
}
