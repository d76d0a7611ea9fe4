package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_deleted_fragment_child. */
public final class FragmentDeletedFragmentChildBinding {
    public final RelativeLayout root;
    public final ImageView checkAll;
    public final ImageView crossImage;
    public final ImageView deleteImage;
    public final LinearLayout llNothing;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlDelete;

    /**
     * Views are stored unchecked. root and rlDelete are both RelativeLayout, and three parameters
     * are ImageView, so passing them in the wrong order still compiles.
     */
    public FragmentDeletedFragmentChildBinding(RelativeLayout root, ImageView checkAll, ImageView crossImage, ImageView deleteImage, LinearLayout llNothing, RecyclerView recyclerView, RelativeLayout rlDelete) {
        this.root = root;
        this.checkAll = checkAll;
        this.crossImage = crossImage;
        this.deleteImage = deleteImage;
        this.llNothing = llNothing;
        this.recyclerView = recyclerView;
        this.rlDelete = rlDelete;
    }
}
