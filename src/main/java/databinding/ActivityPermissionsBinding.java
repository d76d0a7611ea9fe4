package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** View binding of activity_permissions. */
public final class ActivityPermissionsBinding {
    public final View root;
    public final LinearLayout adsContainer;
    /**
     * The switches are typed CompoundButton, so the layout may use any subclass, such as Switch or
     * CheckBox. isChecked() works without knowing which one.
     */
    public final CompoundButton autoSwitch;
    public final LinearLayout llAutoStart;
    public final LinearLayout llDocuments;
    public final LinearLayout llSubmit;
    public final RelativeLayout lrLoading;
    public final CompoundButton mediaSwitch;
    public final CompoundButton notiSwitch;
    public final RelativeLayout rlAds;
    public final CompoundButton storageSwitch;
    public final TemplateView templateBottom;
    public final TemplateView templateTop;
    public final TextView txtHere;

    public ActivityPermissionsBinding(View root, LinearLayout adsContainer, CompoundButton autoSwitch,
            LinearLayout llAutoStart, LinearLayout llDocuments, LinearLayout llSubmit, RelativeLayout lrLoading,
            CompoundButton mediaSwitch, CompoundButton notiSwitch, RelativeLayout rlAds, CompoundButton storageSwitch,
            TemplateView templateBottom, TemplateView templateTop, TextView txtHere) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.autoSwitch = autoSwitch;
        this.llAutoStart = llAutoStart;
        this.llDocuments = llDocuments;
        this.llSubmit = llSubmit;
        this.lrLoading = lrLoading;
        this.mediaSwitch = mediaSwitch;
        this.notiSwitch = notiSwitch;
        this.rlAds = rlAds;
        this.storageSwitch = storageSwitch;
        this.templateBottom = templateBottom;
        this.templateTop = templateTop;
        this.txtHere = txtHere;
    }

    /**
     * Inflated with no parent and not attached. The fourteen lookups are passed in constructor
     * order. Swapping two switch ids compiles and binds the wrong switch. A view of the wrong type
     * throws ClassCastException, and an absent id leaves the field null.
     */
    public static ActivityPermissionsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_permissions, null, false);
        return new ActivityPermissionsBinding(root, root.findViewById(R.id.adsContainer),
                root.findViewById(R.id.autoSwitch), root.findViewById(R.id.llAutoStart),
                root.findViewById(R.id.llDocuments), root.findViewById(R.id.llSubmit), root.findViewById(R.id.lrLoading),
                root.findViewById(R.id.mediaSwitch), root.findViewById(R.id.notiSwitch), root.findViewById(R.id.rlAds),
                root.findViewById(R.id.storageSwitch), root.findViewById(R.id.templateBottom),
                root.findViewById(R.id.templateTop), root.findViewById(R.id.txtHere));
    }

    public View getRoot() {
        return root;
    }
}
