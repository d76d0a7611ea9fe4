package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

/** View binding of fragment_images. */
public final class FragmentImagesBinding {
    public final RelativeLayout root;
    public final LinearLayout adsContainer;
    public final ImageView checkAll;
    public final ImageView crossBtn;
    public final ImageView deleteImage;
    public final RecyclerView imagesRecycler;
    public final RelativeLayout rlDelete;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Every child is found by id under root. A missing id leaves its field null, unchecked.
     */
    public FragmentImagesBinding(RelativeLayout root) {
        this.root = root;
        this.adsContainer = root.findViewById(R.id.adsContainer);
        this.checkAll = root.findViewById(R.id.checkAll);
        this.crossBtn = root.findViewById(R.id.crossBtn);
        this.deleteImage = root.findViewById(R.id.deleteImage);
        this.imagesRecycler = root.findViewById(R.id.imagesRecycler);
        this.rlDelete = root.findViewById(R.id.rlDelete);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
    }

    /**
     * view must be fragment_images' RelativeLayout root. Any other type throws ClassCastException.
     * Null passes the cast, but the constructor then throws when it looks up the children.
     */
    public static FragmentImagesBinding bind(View view) {
        return new FragmentImagesBinding((RelativeLayout) view);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
