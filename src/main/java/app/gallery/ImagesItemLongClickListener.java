/*
 * Starts selection mode on a long press of an ImagesAdapter row. If no selection is active, it
 * sets the shared count to one, flags the item and shows its overlay. In every case it then
 * recounts the flagged items and reports none, all or some to the adapter's SelectionListener.
 */
package app.gallery;

import android.util.Log;
import android.view.View;

import com.app.recover.activities.StatusSaverActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.recover.deleted.DeletedFile;

public final class ImagesItemLongClickListener implements View.OnLongClickListener {

    public final ImagesAdapter.ThumbnailHolder rowHolder;
    public final ImagesAdapter adapter;
    public final int position;

    public ImagesItemLongClickListener(ImagesAdapter.ThumbnailHolder thumbnailHolder, ImagesAdapter imagesAdapter, int position) {
        this.rowHolder = thumbnailHolder;
        this.adapter = imagesAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {

        ImagesAdapter.ThumbnailHolder thumbnailHolder = this.rowHolder;
        ImagesAdapter imagesAdapter = this.adapter;
        int position = this.position;

        try {

            // Once isSelecting is true, further long presses change nothing, and more items are
            // added by taps.
            if (!StatusSaverActivity.isSelecting) {
                StatusSaverActivity.selectedCount = 1;
                StatusSaverActivity.isSelecting = true;
                thumbnailHolder.deleteOverlay.setVisibility(View.VISIBLE);
                // With a one-item list, this makes the recount below report onAllSelected.
                imagesAdapter.items.get(position).isSelected = true;

            }
        } catch (IndexOutOfBoundsException e) {
            Log.e("exception", "on Long CLick: " + e.getMessage());
            e.printStackTrace();

        }

        //get selected items

        Iterable<DeletedFile> allItems = imagesAdapter.items;
        Collection<DeletedFile> selectedItems = new ArrayList<>();
        for (DeletedFile element : allItems) {
            if (element.isSelected) {
                selectedItems.add(element);
            }
        }

        List<DeletedFile> selectedList = (List<DeletedFile>) selectedItems;

        //check size and based on that decide the ui to show
        if (selectedList.isEmpty()) {
            imagesAdapter.callback.onNoneSelected();
        } else {
            if (selectedList.size() == imagesAdapter.items.size()) {
                imagesAdapter.callback.onAllSelected();
            } else {
                imagesAdapter.callback.onSomeSelected(selectedList.size());
            }
        }
        // Returning true consumes the press, so no click is delivered for it.
        return true;
    }

}
