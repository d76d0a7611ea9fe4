package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;

/** View binding of activity_status_saver. */
public final class ActivityStatusSaverBinding {
    public final LinearLayout root;
    public final LinearLayout adsContainer;
    public final TextView btnPermission;
    public final ImageView feedBack;
    public final TemplateView googleTemplate;
    public final ImageView imgBack;
    public final LinearLayout llPager;
    public final RelativeLayout lrLoading;
    public final RelativeLayout rlAds;
    public final RelativeLayout rlPermission;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * Does its own lookups from root, so any LinearLayout can be passed. Ids it lacks leave null
     * fields, and a mismatched view type throws ClassCastException here.
     */
    public ActivityStatusSaverBinding(LinearLayout root) {
        this.root = root;
        this.adsContainer = root.findViewById(R.id.adsContainer);
        this.btnPermission = root.findViewById(R.id.btnPermission);
        this.feedBack = root.findViewById(R.id.feedBack);
        this.googleTemplate = root.findViewById(R.id.googleTemplate);
        this.imgBack = root.findViewById(R.id.imgBack);
        this.llPager = root.findViewById(R.id.llPager);
        this.lrLoading = root.findViewById(R.id.lrLoading);
        this.rlAds = root.findViewById(R.id.rlAds);
        this.rlPermission = root.findViewById(R.id.rlPermission);
        this.tabLayout = root.findViewById(R.id.tabLayout);
        this.viewPager = root.findViewById(R.id.viewPager);
    }

    public static ActivityStatusSaverBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached. The cast needs the layout's top view to be a
        // LinearLayout.
        return new ActivityStatusSaverBinding((LinearLayout) inflater.inflate(R.layout.activity_status_saver, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
