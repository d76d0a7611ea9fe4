package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.views.ViewLookup;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

/** View binding of fragment_messages, the chats list. */
public final class FragmentMessagesBinding {
    /**
     * Private, unlike the other fields, and reached only through getRoot.
     */
    private final LinearLayout root;
    public final ImageView checkAll;
    public final ImageView crossImage;
    public final ImageView deleteImage;
    public final RecyclerView imagesRecycler;
    public final TextView noMedia;
    public final RelativeLayout rlDelete;
    public final EditText searchHere;
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMessagesBinding(LinearLayout root, ImageView checkAll, ImageView crossImage, ImageView deleteImage,
            RecyclerView imagesRecycler, TextView noMedia, RelativeLayout rlDelete, EditText searchHere,
            SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.checkAll = checkAll;
        this.crossImage = crossImage;
        this.deleteImage = deleteImage;
        this.imagesRecycler = imagesRecycler;
        this.noMedia = noMedia;
        this.rlDelete = rlDelete;
        this.searchHere = searchHere;
        this.swipeRefresh = swipeRefresh;
    }

    public static FragmentMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, inflate returns the parent, so the
        // LinearLayout cast then applies to the parent.
        View root = inflater.inflate(R.layout.fragment_messages, parent, attachToParent);
        // The lookups are passed in the constructor's parameter order, and their results are not
        // checked before they are stored.
        return new FragmentMessagesBinding((LinearLayout) root, ViewLookup.findChildViewById(root, R.id.checkAll),
                ViewLookup.findChildViewById(root, R.id.crossImage), ViewLookup.findChildViewById(root, R.id.deleteImage),
                ViewLookup.findChildViewById(root, R.id.imagesRecycler), ViewLookup.findChildViewById(root, R.id.noMedia),
                ViewLookup.findChildViewById(root, R.id.rlDelete), ViewLookup.findChildViewById(root, R.id.searchHere),
                ViewLookup.findChildViewById(root, R.id.swipeRefresh));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
