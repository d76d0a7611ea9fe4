/*
 * Shows a grid of DeletedFile records: each bind loads the item's path into the row's thumbnail
 * with Glide, shows a play icon for videos and an overlay for selected items, and attaches fresh
 * click and long-click listeners that carry the adapter, the bound position and the holder. The
 * listeners reach the list and SelectionListener through this adapter's public fields. An
 * out-of-range position during binding is logged, not thrown.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.recover.deleted.DeletedFile;
import app.recover.monitor.SelectionListener;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every holder this adapter creates is a ThumbnailHolder, so the casts in onBindViewHolder always
 * succeed even though the rows show images too.
 */
public final class ImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so changes made to this list elsewhere show on the next bind;
     * getItemCount reads its size, so whoever changes the list must notify the adapter.
     */
    public ArrayList<DeletedFile> items;
    public SelectionListener callback;
    
    public ImagesAdapter(ArrayList<DeletedFile> items, SelectionListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Setting the Downsampler option to false stops Glide from decoding to a hardware
            // bitmap for this request; loading into the holder's ImageView replaces any earlier
            // request on that view, so a recycled row does not end up with another item's image.
            com.bumptech.glide.request.BaseRequestOptions builder =
                    com.bumptech.glide.Glide.with(holder.itemView.getContext())
                            .load(items.get(position).path)
                            .listener(new ThumbnailLoadListener());
            ((com.bumptech.glide.RequestBuilder) builder.set(com.bumptech.glide.load.resource.bitmap.Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE))
                    .into(((ThumbnailHolder) holder).thumbnail);

            // Both branches set visibility because holders are recycled: a row that last showed a
            // video must hide the icon when it is rebound to an image.
            if (items.get(position).isVideo) {
                ((ThumbnailHolder) holder).playIcon.setVisibility(View.VISIBLE);
            } else {
                ((ThumbnailHolder) holder).playIcon.setVisibility(View.GONE);
            }

            // The overlay follows isSelected, which ImagesItemClickListener flips; again both
            // states are set for recycled rows.
            if (items.get(position).isSelected) {
                ((ThumbnailHolder) holder).deleteOverlay.setVisibility(View.VISIBLE);
            } else {
                ((ThumbnailHolder) holder).deleteOverlay.setVisibility(View.GONE);
            }

            ((ThumbnailHolder) holder).thumbnail.setOnClickListener(new ImagesItemClickListener(this, position, (ThumbnailHolder) holder, holder));
            ((ThumbnailHolder) holder).thumbnail.setOnLongClickListener(new ImagesItemLongClickListener((ThumbnailHolder) holder, this, position));

        } catch (IndexOutOfBoundsException exception) {
            // Reached when position is past the end of items, for example if the list shrank
            // before the adapter was notified; the row then keeps whatever it showed before.
            Log.e("exception", "onBindViewHolder: " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_layout, parent, false);
        return new ThumbnailHolder(view);
    }

    /**
     * Both callbacks return false, which lets Glide carry on with its own handling: setting the
     * drawable on the target when it is ready, or its error handling when the load fails.
     */
    public static final class ThumbnailLoadListener implements RequestListener<Drawable> {

        @Override
        public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(target, "target");
            return false;
        }

        @Override
        public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // Nothing to do once the thumbnail is ready.
            return false;
        }
    }

    /**
     * Looks up its three views once per inflated row; each lookup throws at once if images_layout
     * lacks that id, and the casts assume the layout's view types.
     */
    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final RelativeLayout deleteOverlay;

        public ThumbnailHolder(View itemView) {
            super(itemView);
            View imageThumbnailView = itemView.findViewById(R.id.image_thumbnail);
            Intrinsics.checkNotNullExpressionValue(imageThumbnailView, "itemView.findViewById(R.id.image_thumbnail)");
            this.thumbnail = (ImageView) imageThumbnailView;
            View playView = itemView.findViewById(R.id.play_image_view);
            Intrinsics.checkNotNullExpressionValue(playView, "itemView.findViewById(R.id.play_image_view)");
            this.playIcon = (ImageView) playView;
            View deleteRlView = itemView.findViewById(R.id.deleteRl);
            Intrinsics.checkNotNullExpressionValue(deleteRlView, "itemView.findViewById(R.id.deleteRl)");
            this.deleteOverlay = (RelativeLayout) deleteRlView;
        }
    }
}
