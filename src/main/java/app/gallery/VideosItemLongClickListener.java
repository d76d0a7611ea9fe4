/*
 * Handles long presses on video-grid thumbnails. Outside selection it starts a selection in
 * StatusSaverActivity's statics with the counter at 1, shows the pressed row's delete overlay and
 * flags its item. It then recounts the flags across the adapter's list and reports none, all or
 * some to selectionCallback. It returns true on every path.
 */
package app.gallery;

import android.util.Log;
import android.view.View;

import com.app.recover.activities.StatusSaverActivity;

import app.recover.deleted.DeletedFile;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class VideosItemLongClickListener implements View.OnLongClickListener {
    public final VideosAdapter.ThumbnailHolder rowHolder;
    public final VideosAdapter adapter;
    public final int position;

    public VideosItemLongClickListener(VideosAdapter.ThumbnailHolder imageViewHolder, VideosAdapter videosAdapter, int position) {
        this.rowHolder = imageViewHolder;
        this.adapter = videosAdapter;
        this.position = position;
    }

    @Override 
    public final boolean onLongClick(View view) {
        VideosAdapter.ThumbnailHolder imageViewHolder = this.rowHolder;
        VideosAdapter videosAdapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(imageViewHolder, "$postHolder");
        try {
            // Only a press made while isSelecting is false selects the item. Later presses only
            // report the count again.
            if (!StatusSaverActivity.isSelecting) {
                StatusSaverActivity.selectedCount = 1;
                StatusSaverActivity.isSelecting = true;
                imageViewHolder.deleteLayout.setVisibility(View.VISIBLE);
                // Example: starting a selection in a grid of 4 flags one item, so the recount
                // sends onSomeSelected(1).
                videosAdapter.videos.get(position).isSelected = true;
            }
        } catch (IndexOutOfBoundsException e) {
            // The catch closes before the recount, so a stale position still yields a report built
            // from the current flags.
            Log.e("exception", "on Long CLick: " + e.getMessage());
            e.printStackTrace();
        }
        // No selected items calls onNoneSelected, all of them calls onAllSelected, and anything else
        // calls onSomeSelected with the count.
        Iterable list = videosAdapter.videos;
        ArrayList selectedItems = new ArrayList();
        for (Object item : list) {
            if (((DeletedFile) item).isSelected) {
                selectedItems.add(item);
            }
        }
        if (selectedItems.isEmpty()) {
            videosAdapter.selectionCallback.onNoneSelected();
            // Returning true consumes the press on every path, so no click is delivered
            // afterwards.
            return true;
        }
        if (selectedItems.size() == videosAdapter.videos.size()) {
            videosAdapter.selectionCallback.onAllSelected();
            return true;
        }
        videosAdapter.selectionCallback.onSomeSelected(selectedItems.size());
        return true;
    }
}
