/*
 * Shows recovered media files as a grid of thumbnails and connects each cell to the
 * selection-aware click and long-click listeners. Binding reads each item's isSelected and isVideo
 * flags to show the selection overlay and the play icon. It loads the file at the item's path into
 * the thumbnail through Glide. The items list is shared with those listeners, which flip
 * isSelected and report counts through callback.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.recover.deleted.DeletedFile;
import app.recover.monitor.StatusFiles;
import app.recover.monitor.SelectionListener;

import java.io.File;
import java.util.ArrayList;

public final class MediaGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list; the click listeners read and change its elements' isSelected flags directly,
     * so a rebind shows their changes.
     */
    public ArrayList<DeletedFile> items;

    /**
     * Receives the none, some or all selected reports from the item listeners.
     */
    public SelectionListener callback;

    public Context context;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context parentContext = parent.getContext();
        this.context = parentContext;
        SharedPreferences preferences = parentContext.getSharedPreferences("WhatsDeletedPref", Context.MODE_PRIVATE);
        preferences.edit();
        Context context = this.context;
        new StatusFiles(context);

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.images_layout, parent, false);

        return new MediaGridAdapter.MediaViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {


        // Any RuntimeException during binding, such as an index outside items or a holder of
        // another type, is logged and leaves the cell partly bound.
        try {
            RequestManager glide;
            MediaViewHolder rowHolder = (MediaViewHolder) viewHolder;
            // The overlay is set both ways because a rebound holder may still carry the earlier
            // visibility.
            if (items.get(position).isSelected) {
                rowHolder.deleteLayout.setVisibility(View.VISIBLE);
            } else {
                rowHolder.deleteLayout.setVisibility(View.GONE);
            }
            glide = Glide.with(rowHolder.itemView.getContext());
            File file = new File(items.get(position).path);
            // Loads from a File built on the item's path, so an unreadable path ends in the
            // listener's failure callback instead of throwing here.
            glide.asDrawable().load(file).listener(new ThumbnailRequestListener()).into(rowHolder.thumbnail);
            if (items.get(position).isVideo) {
                rowHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                rowHolder.playIcon.setVisibility(View.GONE);
            }

            // Both listeners capture the bind-time position, so they match the list only until it
            // changes and the cell is rebound.
            rowHolder.itemView.setOnClickListener(new MediaItemClickListener(this, position, rowHolder, viewHolder));

            rowHolder.itemView.setOnLongClickListener(new MediaItemLongClickListener(rowHolder, this, position));

        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    /**
     * Using the position as the view type gives each row its own type, so RecyclerView reuses a
     * holder only for the same position; a list of 100 items yields 100 view types.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }


    public MediaGridAdapter(ArrayList<DeletedFile> items, final SelectionListener callBack) {
        super();
        this.items = items;
        this.callback = callBack;
    }

    public static final class MediaViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout deleteLayout;
        public final ImageView playIcon;
        public final ImageView thumbnail;


        public MediaViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.image_thumbnail);
            this.thumbnail = (ImageView) view;
            view = itemView.findViewById(R.id.play_image_view);
            this.playIcon = (ImageView) view;
            view = itemView.findViewById(R.id.thumbRl);
            RelativeLayout thumbLayout = (RelativeLayout) view;
            view = itemView.findViewById(R.id.deleteRl);
            deleteLayout = (RelativeLayout) view;
            view = itemView.findViewById(R.id.cancelImage);
            ImageView cancelImage = (ImageView) view;

        }
    }

    /**
     * Glide listener that watches loads without consuming them; returning false from both methods
     * leaves showing the image or the error to Glide.
     */
    public static final class ThumbnailRequestListener
            implements RequestListener<Drawable> {

        @Override
        public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    }

}
