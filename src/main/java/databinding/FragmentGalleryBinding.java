package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

/** View binding of fragment_gallery. */
public final class FragmentGalleryBinding {
    public final SwipeRefreshLayout root;
    public final ImageView checkAll;
    public final ImageView crossBtn;
    public final ImageView deleteImage;
    public final RecyclerView imagesRecycler;
    public final LinearLayout noMediaContainer;
    public final RelativeLayout rlDelete;

    /**
     * Each child is looked up under root by id. findViewById returns null for an id the layout
     * lacks, and nothing here checks for that, so any field may be null.
     */
    public FragmentGalleryBinding(SwipeRefreshLayout root) {
        this.root = root;
        this.checkAll = root.findViewById(R.id.checkAll);
        this.crossBtn = root.findViewById(R.id.crossBtn);
        this.deleteImage = root.findViewById(R.id.deleteImage);
        this.imagesRecycler = root.findViewById(R.id.imagesRecycler);
        this.noMediaContainer = root.findViewById(R.id.noMediaContainer);
        this.rlDelete = root.findViewById(R.id.rlDelete);
    }

    /**
     * The cast needs a SwipeRefreshLayout. With attachToRoot true and a non-null container,
     * inflate returns the container, so the container itself must then be a SwipeRefreshLayout.
     */
    public static FragmentGalleryBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return new FragmentGalleryBinding((SwipeRefreshLayout) inflater.inflate(R.layout.fragment_gallery, container, attachToRoot));
    }

    public SwipeRefreshLayout getRoot() {
        return root;
    }
}
