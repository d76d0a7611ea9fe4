package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.views.ViewLookup;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.google.android.ads.nativetemplates.TemplateView;

/** View binding of activity_recovered, one chat's messages. */
public final class ActivityRecoveredBinding {
    /**
     * Private with getRoot(), while the child fields are public.
     */
    private final LinearLayout root;
    public final LinearLayout adsContainer;
    public final TemplateView googleTemplate;
    public final RelativeLayout lrLoading;
    public final RelativeLayout rlAds;
    public final TextView userName;
    public final ImageView userProfile;
    public final ImageView imgBack;
    public final SwipeRefreshLayout swiperefresh;
    public final RecyclerView imagesRecycler;

    public ActivityRecoveredBinding(LinearLayout root, LinearLayout adsContainer, TemplateView googleTemplate,
            RelativeLayout lrLoading, RelativeLayout rlAds, TextView userName, ImageView userProfile, ImageView imgBack,
            SwipeRefreshLayout swiperefresh, RecyclerView imagesRecycler) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.googleTemplate = googleTemplate;
        this.lrLoading = lrLoading;
        this.rlAds = rlAds;
        this.userName = userName;
        this.userProfile = userProfile;
        this.imgBack = imgBack;
        this.swiperefresh = swiperefresh;
        this.imagesRecycler = imagesRecycler;
    }

    public static ActivityRecoveredBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller installs root.
        View root = inflater.inflate(R.layout.activity_recovered, null, false);
        // The cast needs the layout's top view to be a LinearLayout. Arguments follow constructor
        // order. lrLoading and rlAds are both RelativeLayout, and userProfile and imgBack are both
        // ImageView. Swapping either pair of ids compiles and binds the wrong views.
        return new ActivityRecoveredBinding((LinearLayout) root, ViewLookup.findChildViewById(root, R.id.adsContainer),
                ViewLookup.findChildViewById(root, R.id.googleTemplate), ViewLookup.findChildViewById(root, R.id.lrLoading),
                ViewLookup.findChildViewById(root, R.id.rlAds), ViewLookup.findChildViewById(root, R.id.userName),
                ViewLookup.findChildViewById(root, R.id.userProfile), ViewLookup.findChildViewById(root, R.id.imgBack),
                ViewLookup.findChildViewById(root, R.id.swiperefresh), ViewLookup.findChildViewById(root, R.id.imagesRecycler));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
