/*
 * Handles a long press on a media cell: if selection mode is off, it turns it on with this item as
 * the only selection. It then reports the number of selected items to the adapter's callback.
 */
package app.gallery;

import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import app.recover.deleted.DeletedFile;

import java.util.ArrayList;

public final class MediaItemLongClickListener implements View.OnLongClickListener {
    public final MediaGridAdapter.MediaViewHolder rowHolder;
    public final MediaGridAdapter adapter;
    public final int position;

    public MediaItemLongClickListener(MediaGridAdapter.MediaViewHolder rowHolder, MediaGridAdapter adapter, int position) {
        this.rowHolder = rowHolder;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View it) {
        MediaGridAdapter.MediaViewHolder rowHolder = this.rowHolder;
        MediaGridAdapter adapter = this.adapter;
        int position = this.position;

        try {
            // While selection is already on, a long press changes nothing and only re-reports the
            // current count.
            if (!DeletedContainerActivity.isSelecting) {
                DeletedContainerActivity.selectedCount = 1;
                DeletedContainerActivity.isSelecting = true;

                rowHolder.deleteLayout.setVisibility(View.VISIBLE);

                adapter.items.get(position).isSelected = true;
            }

            // Counting from the list rather than from selectedCount matches how the click listener
            // reports; an empty list reports none selected.
            ArrayList<DeletedFile> selected = new ArrayList<>();
            for (DeletedFile file : adapter.items) {
                if (file.isSelected)
                    selected.add(file);
            }

            if (selected.isEmpty()) {
                adapter.callback.onNoneSelected();
            } else if (selected.size() == adapter.items.size())
                adapter.callback.onAllSelected();
            else adapter.callback.onSomeSelected(selected.size());
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press, so the view does not also deliver a click for
        // it.
        return true;

    }
}
