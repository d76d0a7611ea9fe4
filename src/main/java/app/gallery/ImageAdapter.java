/*
 * Shows recovered images and videos as thumbnails, each loaded from the item's file path with
 * Glide, with a play icon on videos and a delete overlay on selected items. Taps and long presses
 * go to ImageClickListener and ImageLongClickListener. Those listeners share selection state
 * through static fields on StatusSaverActivity and report changes to the SelectionListener given
 * here. The adapter stores the list it is given rather than a copy, so flag changes made by the
 * listeners show on the next bind.
 */
package app.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;

import app.recover.deleted.DeletedFile;
import app.recover.monitor.StatusFiles;
import app.recover.monitor.SelectionListener;

public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<DeletedFile> items;
    public SelectionListener callback;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a recycled holder only returns to the same position.
        // onCreateViewHolder ignores the type, so every row still inflates images_layout.
        return position;
    }

    public ImageAdapter(ArrayList<DeletedFile> items, SelectionListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's Context is stored each time a holder is created.
        this.context = parent.getContext();


        SharedPreferences _context = this.context.getSharedPreferences("WhatsDeletedPref", 0);
        SharedPreferences.Editor pref = _context.edit();
        StatusFiles statusFiles = new StatusFiles(this.context);


        View imageLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.images_layout, parent, false);
        return new ImageHolder(imageLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            // The cast holds because onCreateViewHolder only returns ImageHolder.
            ImageHolder imageHolder = (ImageHolder) holder;
            // The overlay is re-synced from the item's flag on each bind, since a listener may
            // have toggled the flag while the row was off screen.
            if(items.get(position).isSelected) {
                imageHolder.deleteLayout.setVisibility(View.VISIBLE);
            }else{
                imageHolder.deleteLayout.setVisibility(View.GONE);
            }

            //loading thumbnail using glide
            RequestManager requestManager = Glide.with(imageHolder.itemView.getContext());
            // Glide decodes the file off the main thread and places the result in the thumbnail
            // when ready. Calling into() on a reused ImageView replaces any earlier request for
            // it.
            File file = new File(items.get(position).path);
            requestManager.asDrawable().load(file)
                    .listener(new ThumbnailLoadListener())
                    .into(imageHolder.thumbnail);
            // Only items flagged as video show the play icon; still images hide it so a reused row
            // doesn't keep it.
            if(items.get(position).isVideo){
                imageHolder.playIcon.setVisibility(View.VISIBLE);
            }else{
                imageHolder.playIcon.setVisibility(View.GONE);
            }

            // The click listener gets the holder twice. It builds its Intent from the untyped
            // holder's view context and toggles the overlay through the typed one.
            imageHolder.itemView.setOnClickListener(new ImageClickListener(this, position, imageHolder, holder));
            imageHolder.itemView.setOnLongClickListener(new ImageLongClickListener(imageHolder, this, position));


        } catch (RuntimeException e) {
            // A bind failure is only logged, so the row may stay partly bound.
            e.printStackTrace();
        }

    }

    public static final class ImageHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final RelativeLayout deleteLayout;

        public ImageHolder(View itemView) {
            super(itemView);
            // The casts assume images_layout declares these ids with these view types.
            View imageThumbnailView = itemView.findViewById(R.id.image_thumbnail);
            this.thumbnail = (ImageView) imageThumbnailView;
            View playView = itemView.findViewById(R.id.play_image_view);
            this.playIcon = (ImageView) playView;
            View thumbRlView = itemView.findViewById(R.id.thumbRl);
            RelativeLayout thumbLayout = (RelativeLayout) thumbRlView;
            View deleteRlView = itemView.findViewById(R.id.deleteRl);
            this.deleteLayout = (RelativeLayout) deleteRlView;
            View cancelImageView = itemView.findViewById(R.id.cancelImage);
            ImageView cancelImage = (ImageView) cancelImageView;
        }
    }
}
