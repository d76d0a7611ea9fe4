package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.views.ViewLookup;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of activity_deleted_container: the chats and media tabs over one pager. */
public final class ActivityDeletedContainerBinding {
    /**
     * Private with getRoot(), unlike the public child fields.
     */
    private final LinearLayout root;
    public final ImageView feedBack;
    public final ViewPager viewPager;
    public final LinearLayout layoutMessages;
    public final TextView messagesText;
    public final View viewMessages;
    public final LinearLayout layoutDeleted;
    public final TextView deleteText;
    public final View viewMedia;
    public final TextView txtRecoveredWith;
    public final LinearLayout adsContainer;
    public final LinearLayout linearLayoutAds;
    public final FrameLayout frameBannerContainer;
    public final ShimmerFrameLayout shimmerLayout;
    public final LinearLayout layoutShowBannerAds;

    public ActivityDeletedContainerBinding(LinearLayout root, ImageView feedBack, ViewPager viewPager, LinearLayout layoutMessages,
            TextView messagesText, View viewMessages, LinearLayout layoutDeleted, TextView deleteText, View viewMedia,
            TextView txtRecoveredWith, LinearLayout adsContainer, LinearLayout linearLayoutAds,
            FrameLayout frameBannerContainer, ShimmerFrameLayout shimmerLayout, LinearLayout layoutShowBannerAds) {
        this.root = root;
        this.feedBack = feedBack;
        this.viewPager = viewPager;
        this.layoutMessages = layoutMessages;
        this.messagesText = messagesText;
        this.viewMessages = viewMessages;
        this.layoutDeleted = layoutDeleted;
        this.deleteText = deleteText;
        this.viewMedia = viewMedia;
        this.txtRecoveredWith = txtRecoveredWith;
        this.adsContainer = adsContainer;
        this.linearLayoutAds = linearLayoutAds;
        this.frameBannerContainer = frameBannerContainer;
        this.shimmerLayout = shimmerLayout;
        this.layoutShowBannerAds = layoutShowBannerAds;
    }

    public static ActivityDeletedContainerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must install root, e.g. with
        // setContentView.
        View root = inflater.inflate(R.layout.activity_deleted_container, null, false);
        // The cast needs the layout's top view to be a LinearLayout, else ClassCastException.
        // Arguments follow constructor order. Several neighbours share a type: messagesText and
        // deleteText are TextViews, viewMessages and viewMedia plain Views, and several
        // LinearLayouts sit side by side. Swapping two such ids compiles and binds silently to the
        // wrong fields.
        return new ActivityDeletedContainerBinding((LinearLayout) root, ViewLookup.findChildViewById(root, R.id.feedBack),
                ViewLookup.findChildViewById(root, R.id.viewPager), ViewLookup.findChildViewById(root, R.id.layoutMessages),
                ViewLookup.findChildViewById(root, R.id.messagesText), ViewLookup.findChildViewById(root, R.id.viewMessages),
                ViewLookup.findChildViewById(root, R.id.layoutDeleted), ViewLookup.findChildViewById(root, R.id.deleteText),
                ViewLookup.findChildViewById(root, R.id.viewMedia), ViewLookup.findChildViewById(root, R.id.txtRecoveredWith),
                ViewLookup.findChildViewById(root, R.id.adsContainer), ViewLookup.findChildViewById(root, R.id.linearLayoutAds),
                ViewLookup.findChildViewById(root, R.id.frameBannerContainer), ViewLookup.findChildViewById(root, R.id.shimmerLayout),
                ViewLookup.findChildViewById(root, R.id.layoutShowBannerAds));
    }

    /**
     * Returns the LinearLayout given to the constructor, typed narrower than View.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
