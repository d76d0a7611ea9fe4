/*
 * Handles a tap on a media cell. In selection mode it toggles that item's selection and adjusts
 * the shared selected count; otherwise it leaves selection mode and opens the file in the media
 * viewer. Either way it then counts the selected items in the adapter's list and reports none,
 * some or all to the adapter's callback. Selection state lives in static fields of
 * DeletedContainerActivity, which the long-click listener shares.
 */
package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.DisplayMediaActivity;

import app.recover.deleted.DeletedFile;

import java.util.ArrayList;

public final class MediaItemClickListener implements View.OnClickListener {
    public final MediaGridAdapter adapter;
    public final int position;
    public final MediaGridAdapter.MediaViewHolder rowHolder;
    public final RecyclerView.ViewHolder holder;

    public MediaItemClickListener(MediaGridAdapter adapter, int position, MediaGridAdapter.MediaViewHolder rowHolder, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.rowHolder = rowHolder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {

        MediaGridAdapter adapter = this.adapter;
        int position = this.position;
        MediaGridAdapter.MediaViewHolder rowHolder = this.rowHolder;
        RecyclerView.ViewHolder holder = this.holder;

        try {
            Log.e("TAG_", "onBindViewHolder: " + DeletedContainerActivity.selectedCount);

            // Above zero, selectedCount is the selected count and selection mode is on.
            if (DeletedContainerActivity.selectedCount > 0) {
                DeletedContainerActivity.isResumedOnce = false;
                // The overlay, the item flag and the counter change together so the grid, the data
                // and the count stay in step; tapping one of 3 selected items leaves 2.
                if (adapter.items.get(position).isSelected) {
                    rowHolder.deleteLayout.setVisibility(View.GONE);
                    adapter.items.get(position).isSelected = false;
                    DeletedContainerActivity.selectedCount = DeletedContainerActivity.selectedCount - 1;
                } else {
                    rowHolder.deleteLayout.setVisibility(View.VISIBLE);
                    adapter.items.get(position).isSelected = true;
                    DeletedContainerActivity.selectedCount = DeletedContainerActivity.selectedCount + 1;
                }

            } else {
                // Opening a file clears the selection flag and count, so the next long press
                // starts a fresh selection.
                DeletedContainerActivity.isSelecting = false;
                DeletedContainerActivity.selectedCount = 0;
                Intent intent = new Intent(holder.itemView.getContext(), DisplayMediaActivity.class);
                intent.putExtra("EXTRA_COMPLETE_PATH", adapter.items.get(position).path);
                intent.putExtra("EXTRA_FILE_NAME", adapter.items.get(position).name);
                intent.putExtra("EXTRA_MEDIA_TYPE", adapter.items.get(position).isVideo);
                // FLAG_ACTIVITY_SINGLE_TOP keeps a second viewer from being stacked when one is
                // already on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                rowHolder.itemView.getContext().startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        // Runs even after the viewer is opened or an index error is caught, recounting from the
        // list instead of relying on selectedCount.
        ArrayList<DeletedFile> selected = new ArrayList<>();
        for (DeletedFile file : adapter.items) {
            if (file.isSelected) {
                selected.add(file);
            }
        }

        // None selected ends selection, all selected reports onAllSelected, anything else passes
        // the count.
        if (selected.isEmpty()) {
            // This is checked first, so an empty list reports none selected rather than all.
            adapter.callback.onNoneSelected();
        } else if (selected.size() == adapter.items.size()) {
            adapter.callback.onAllSelected();
        } else {
            // With 5 items of which 2 are selected, the callback gets onSomeSelected(2).
            adapter.callback.onSomeSelected(selected.size());
        }

    }
}
