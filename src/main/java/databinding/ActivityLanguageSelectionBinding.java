package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** View binding of activity_language_selection. */
public final class ActivityLanguageSelectionBinding {
    public final View root;
    public final LinearLayout adsContainer;
    /**
     * btnNext and btnNextStep are plain View, so the layout may use any view type for them.
     */
    public final View btnNext;
    public final View btnNextStep;
    public final CardView cardSearch;
    public final TemplateView largeTemplate;
    public final RelativeLayout lrLoading;
    public final RelativeLayout rlAds;
    public final TemplateView templateBottom;
    public final TemplateView templateTop;

    public ActivityLanguageSelectionBinding(View root, LinearLayout adsContainer, View btnNext, View btnNextStep,
            CardView cardSearch, TemplateView largeTemplate, RelativeLayout lrLoading, RelativeLayout rlAds,
            TemplateView templateBottom, TemplateView templateTop) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.btnNext = btnNext;
        this.btnNextStep = btnNextStep;
        this.cardSearch = cardSearch;
        this.largeTemplate = largeTemplate;
        this.lrLoading = lrLoading;
        this.rlAds = rlAds;
        this.templateBottom = templateBottom;
        this.templateTop = templateTop;
    }

    /**
     * Inflated with no parent and not attached, so the caller must install root. An absent id
     * gives a null field. A found view that does not match its parameter type throws
     * ClassCastException, e.g. cardSearch must be a CardView.
     */
    public static ActivityLanguageSelectionBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_language_selection, null, false);
        return new ActivityLanguageSelectionBinding(root, root.findViewById(R.id.adsContainer), root.findViewById(R.id.btnNext),
                root.findViewById(R.id.btnNextStep), root.findViewById(R.id.cardSearch),
                root.findViewById(R.id.largeTemplate), root.findViewById(R.id.lrLoading), root.findViewById(R.id.rlAds),
                root.findViewById(R.id.templateBottom), root.findViewById(R.id.templateTop));
    }

    public View getRoot() {
        return root;
    }
}
