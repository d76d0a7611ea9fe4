package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of fragment_status_videos. */
public final class FragmentStatusVideosBinding {
    public final RelativeLayout root;
    public final ImageView checkAll;
    public final ImageView crossBtn;
    public final ImageView deleteImage;
    public final RecyclerView imagesRecycler;
    public final LinearLayout noMediaContainer;
    public final TextView openWhatsApp;
    public final RelativeLayout rlDelete;
    public final TextView statusGuide;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Ten views, stored as passed with no null check. Three share ImageView, and rlDelete shares
     * RelativeLayout with root, so a reordered argument compiles without notice.
     */
    public FragmentStatusVideosBinding(RelativeLayout root, ImageView checkAll, ImageView crossBtn, ImageView deleteImage,
            RecyclerView imagesRecycler, LinearLayout noMediaContainer, TextView openWhatsApp, RelativeLayout rlDelete,
            TextView statusGuide, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.checkAll = checkAll;
        this.crossBtn = crossBtn;
        this.deleteImage = deleteImage;
        this.imagesRecycler = imagesRecycler;
        this.noMediaContainer = noMediaContainer;
        this.openWhatsApp = openWhatsApp;
        this.rlDelete = rlDelete;
        this.statusGuide = statusGuide;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
