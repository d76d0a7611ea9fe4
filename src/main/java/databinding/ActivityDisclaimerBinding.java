package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** View binding of activity_disclaimer. */
public final class ActivityDisclaimerBinding {
    public final View root;
    public final LinearLayout adsContainer;
    /**
     * btnNextBottom, btnNextStep and layoutNext are plain View, so the layout may use any view
     * type for them. Only View calls such as click or visibility work on them without a cast.
     */
    public final View btnNextBottom;
    public final View btnNextStep;
    public final TemplateView largeTemplate;
    public final View layoutNext;
    public final RelativeLayout lrLoading;
    public final RelativeLayout rlAds;
    public final TemplateView templateBottom;
    public final TemplateView templateTop;

    public ActivityDisclaimerBinding(View root, LinearLayout adsContainer, View btnNextBottom, View btnNextStep,
            TemplateView largeTemplate, View layoutNext, RelativeLayout lrLoading, RelativeLayout rlAds,
            TemplateView templateBottom, TemplateView templateTop) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.btnNextBottom = btnNextBottom;
        this.btnNextStep = btnNextStep;
        this.largeTemplate = largeTemplate;
        this.layoutNext = layoutNext;
        this.lrLoading = lrLoading;
        this.rlAds = rlAds;
        this.templateBottom = templateBottom;
        this.templateTop = templateTop;
    }

    /**
     * Inflated with no parent and not attached, so the caller installs root. An id the layout
     * lacks gives a null field. A view of the wrong type under an id throws ClassCastException
     * here.
     */
    public static ActivityDisclaimerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_disclaimer, null, false);
        return new ActivityDisclaimerBinding(root, root.findViewById(R.id.adsContainer), root.findViewById(R.id.btnNextBottom),
                root.findViewById(R.id.btnNextStep), root.findViewById(R.id.largeTemplate),
                root.findViewById(R.id.layoutNext), root.findViewById(R.id.lrLoading), root.findViewById(R.id.rlAds),
                root.findViewById(R.id.templateBottom), root.findViewById(R.id.templateTop));
    }

    public View getRoot() {
        return root;
    }
}
