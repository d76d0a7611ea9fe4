/*
 * Starts selection mode on a long press of an image row. If no selection is in progress, it sets
 * the shared count to one, marks the pressed item and shows its overlay. Whether or not it changed
 * anything, it then recounts the flagged items and reports none, all or some to the adapter's
 * SelectionListener, the same way ImageClickListener does.
 */
package app.gallery;

import android.util.Log;
import android.view.View;

import com.app.recover.activities.StatusSaverActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.recover.deleted.DeletedFile;

public final class ImageLongClickListener implements View.OnLongClickListener {

    public final ImageAdapter.ImageHolder rowHolder;
    public final ImageAdapter adapter;
    public final int position;

    public ImageLongClickListener(ImageAdapter.ImageHolder imageHolder, ImageAdapter imageAdapter, int position) {
        this.rowHolder = imageHolder;
        this.adapter = imageAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {

        ImageAdapter.ImageHolder imageHolder = this.rowHolder;
        ImageAdapter imageAdapter = this.adapter;
        int position = this.position;

        try {
            StatusSaverActivity.Companion companion = StatusSaverActivity.Companion;
            // While isSelecting is already true, a long press changes nothing, and further items
            // are added by taps in ImageClickListener.
            if (!StatusSaverActivity.isSelecting) {
                // The count is set rather than incremented because the selection starts with just
                // this item.
                StatusSaverActivity.selectedCount = 1;
                Log.e("SaveMedia", "Selected New "+ companion + ".clickCount");
                StatusSaverActivity.isSelecting = true;
                imageHolder.deleteLayout.setVisibility(View.VISIBLE);
                imageAdapter.items.get(position).isSelected = true;
            }
        } catch(IndexOutOfBoundsException e){
            e.printStackTrace();
        }

        //get selected items
        Iterable<DeletedFile> allItems = imageAdapter.items;
        Collection<DeletedFile> selectedItems = new ArrayList<>();
        for (DeletedFile element : allItems) {
            if (element.isSelected) {
                selectedItems.add(element);
            }
        }

        List<DeletedFile> selectedList = (List<DeletedFile>) selectedItems;

        //check size and based on that decide the ui to show
        if(selectedList.isEmpty()) {
            imageAdapter.callback.onNoneSelected();
        }else{
            // With a one-item list, the first long press already reports onAllSelected.
            if(selectedList.size() == imageAdapter.items.size()) {
                imageAdapter.callback.onAllSelected();
            }else{
                imageAdapter.callback.onSomeSelected(selectedList.size());
            }
        }

        // Returning true consumes the press, so the row's click listener does not also fire for
        // it.
        return true;
    }
}
