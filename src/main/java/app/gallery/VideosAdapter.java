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

/**
 * Adapter over DeletedFile items. Selection lives in each item's isSelected flag, and the callback
 * hears whether none, some or all are selected.
 */
public final class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, and the click listeners read and change these items directly.
     */
    public ArrayList<DeletedFile> images;
    public SelectionListener selectionCallback;

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout deleteLayout;
        public final ImageView playIcon;
        public final ImageView thumbnail;

        /**
         * Looks up the three child views once per holder. The layout must have these ids with
         * these view types, or the casts fail.
         */
        public ImageViewHolder(View view) {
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

    public VideosAdapter(ArrayList<DeletedFile> arrayList, SelectionListener statusListener) {
        Intrinsics.checkNotNullParameter(arrayList, "imgArr");
        Intrinsics.checkNotNullParameter(statusListener, "isCallBack");
        this.images = arrayList;
        this.selectionCallback = statusListener;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.images_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context)\n   …es_layout, parent, false)");
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The thumbnail loads from the item's file path.
            BaseRequestOptions options = com.bumptech.glide.Glide.with(holder.itemView.getContext()).load(this.images.get(position).path).listener(new ThumbnailLoadListener());
            // Hardware bitmaps are turned off for this request before it loads into the thumbnail
            // view.
            Objects.requireNonNull(options);
            ((com.bumptech.glide.RequestBuilder) options.set(Downsampler.ALLOW_HARDWARE_CONFIG, Boolean.FALSE)).into(((ImageViewHolder) holder).thumbnail);
            if (this.images.get(position).isVideo) {
                // 0 is View.VISIBLE and 8 is View.GONE. The play icon shows for videos only.
                imageViewHolder.playIcon.setVisibility(0);
            } else {
                imageViewHolder.playIcon.setVisibility(8);
            }
            // The overlay follows isSelected on every bind, so a recycled holder never keeps
            // another item's overlay.
            if (this.images.get(position).isSelected) {
                imageViewHolder.deleteLayout.setVisibility(0);
            } else {
                imageViewHolder.deleteLayout.setVisibility(8);
            }
            // Listeners capture this bind's position. They are rebuilt each bind so a recycled
            // holder acts on its current item.
            imageViewHolder.thumbnail.setOnClickListener(new ItemClickListener(this, position, imageViewHolder, holder));
            Iterable list = this.images;
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (((DeletedFile) obj).isSelected) {
                    arrayList.add(obj);
                }
            }
            // The callback fires on every bind, so scrolling reports selection state as well as
            // clicks do.
            if (arrayList.isEmpty()) {
                this.selectionCallback.onNoneSelected();
            } else if (arrayList.size() == this.images.size()) {
                this.selectionCallback.onAllSelected();
            } else {
                this.selectionCallback.onSomeSelected(arrayList.size());
            }
            imageViewHolder.thumbnail.setOnLongClickListener(new LongClickListener(imageViewHolder, this, position));
        } catch (IndexOutOfBoundsException e) {
            Log.e("exception", "onBindViewHolder: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
