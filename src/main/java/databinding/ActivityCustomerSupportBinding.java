package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** View binding of activity_customer_support. */
public final class ActivityCustomerSupportBinding {
    public final View root;
    public final LinearLayout adsContainer;
    public final TemplateView googleTemplate;
    public final ImageView imgBack;
    public final LinearLayout llSubmit;
    public final RelativeLayout lrLoading;
    public final RelativeLayout rlAds;

    public ActivityCustomerSupportBinding(View root, LinearLayout adsContainer, TemplateView googleTemplate,
            ImageView imgBack, LinearLayout llSubmit, RelativeLayout lrLoading, RelativeLayout rlAds) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.googleTemplate = googleTemplate;
        this.imgBack = imgBack;
        this.llSubmit = llSubmit;
        this.lrLoading = lrLoading;
        this.rlAds = rlAds;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must install root itself, e.g.
     * with setContentView. Each lookup is typed by its constructor parameter. A view of another
     * type under an id throws ClassCastException here, and an id the layout lacks leaves that
     * field null.
     */
    public static ActivityCustomerSupportBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_customer_support, null, false);
        return new ActivityCustomerSupportBinding(root, root.findViewById(R.id.adsContainer),
                root.findViewById(R.id.googleTemplate), root.findViewById(R.id.imgBack),
                root.findViewById(R.id.llSubmit), root.findViewById(R.id.lrLoading), root.findViewById(R.id.rlAds));
    }

    public View getRoot() {
        return root;
    }
}
