/*
 * Shows a grid of DeletedFile thumbnails loaded with Glide. It marks videos with a play icon and
 * selected items with a delete overlay. Each bind attaches tap and long-press listeners that
 * capture the row's position and holder. The long-press listener flips flags in the shared videos
 * list and statics in StatusSaverActivity. Each bind also recounts the flags and reports none, all
 * or some to selectionCallback, so the callback hears the selection state whenever rows are bound.
 */
package app.gallery;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.Downsampler;

import app.recover.monitor.SelectionListener;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import app.recover.deleted.DeletedFile;

import java.util.ArrayList;
import java.util.Objects;

import com.bumptech.glide.request.BaseRequestOptions;
import kotlin.jvm.internal.Intrinsics;

public final class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference as passed in. The listeners read and write isSelected on these same
     * objects, and onBindViewHolder redraws the overlays from those flags.
     */
    public ArrayList<DeletedFile> videos;
    public SelectionListener selectionCallback;

    /**
     * Caches three views from images_layout. Each lookup is null-checked, so a layout missing any
     * of these ids throws when the holder is built.
     */
    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout deleteLayout;
        public final ImageView playIcon;
        public final ImageView thumbnail;

        public ThumbnailHolder(View view) {
            super(view);
            View thumbnailView = view.findViewById(R.id.image_thumbnail);
            Intrinsics.checkNotNullExpressionValue(thumbnailView, "itemView.findViewById(R.id.image_thumbnail)");
            this.thumbnail = (ImageView) thumbnailView;
            View playView = view.findViewById(R.id.play_image_view);
            Intrinsics.checkNotNullExpressionValue(playView, "itemView.findViewById(R.id.play_image_view)");
            this.playIcon = (ImageView) playView;
            View deleteView = view.findViewById(R.id.deleteRl);
            Intrinsics.checkNotNullExpressionValue(deleteView, "itemView.findViewById(R.id.deleteRl)");
            this.deleteLayout = (RelativeLayout) deleteView;
        }
    }

    public VideosAdapter(ArrayList<DeletedFile> videos, SelectionListener statusListener) {
        Intrinsics.checkNotNullParameter(videos, "imgArr");
        Intrinsics.checkNotNullParameter(statusListener, "isCallBack");
        this.videos = videos;
        this.selectionCallback = statusListener;
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.images_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …es_layout, parent, false)");
        return new ThumbnailHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ThumbnailHolder imageViewHolder = (ThumbnailHolder) holder;
            BaseRequestOptions options = com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(this.videos.get(position).path).listener(new ThumbnailLoadListener());
            Objects.requireNonNull(options);
            ((com.bumptech.glide.RequestBuilder) options.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE)).into(((ThumbnailHolder) holder).thumbnail);
            // Both branches set visibility because holders are recycled. Otherwise an icon or
            // overlay left visible from an earlier row would carry over.
            if (this.videos.get(position).isVideo) {
                imageViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.playIcon.setVisibility(View.GONE);
            }
            if (this.videos.get(position).isSelected) {
                imageViewHolder.deleteLayout.setVisibility(View.VISIBLE);
            } else {
                imageViewHolder.deleteLayout.setVisibility(View.GONE);
            }
            // The listeners are rebuilt on every bind, so they always capture this bind's position
            // and holder.
            imageViewHolder.thumbnail.setOnClickListener(new VideosItemClickListener(this, position, imageViewHolder, holder));
            Iterable list = this.videos;
            ArrayList selectedItems = new ArrayList();
            for (Object item : list) {
                if (((DeletedFile) item).isSelected) {
                    selectedItems.add(item);
                }
            }
            // Example: 6 videos with 3 flagged sends onSomeSelected(3). An empty list sends
            // onNoneSelected.
            if (selectedItems.isEmpty()) {
                this.selectionCallback.onNoneSelected();
            } else if (selectedItems.size() == this.videos.size()) {
                this.selectionCallback.onAllSelected();
            } else {
                this.selectionCallback.onSomeSelected(selectedItems.size());
            }
            imageViewHolder.thumbnail.setOnLongClickListener(new VideosItemLongClickListener(imageViewHolder, this, position));
        } catch (IndexOutOfBoundsException e) {
            // A position past the list's end throws at the first get, before any view is updated,
            // so the recycled row keeps its earlier content.
            Log.e("exception", "onBindViewHolder: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
