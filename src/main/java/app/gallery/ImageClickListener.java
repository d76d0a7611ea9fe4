/*
 * Handles a tap on an image row. When the shared selectedCount is positive, it toggles the item's
 * isSelected flag, its overlay and the count. Otherwise it opens DisplayMediaActivity for the
 * item, unless an open is already pending. After either branch it recounts the selected items from
 * the list's flags rather than from selectedCount, and tells the adapter's SelectionListener
 * whether none, all or some are selected. The selection state lives in static fields of
 * StatusSaverActivity, so every adapter and listener that reads them shares it.
 */
package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.DisplayMediaActivity;
import com.app.recover.activities.StatusSaverActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.recover.deleted.DeletedFile;

public final class ImageClickListener implements View.OnClickListener {

    public final ImageAdapter adapter;
    /**
     * Fixed when the row was bound, so it can point past the end if the list shrinks before the
     * tap.
     */
    public final int position;
    public final ImageAdapter.ImageHolder rowHolder;
    public final RecyclerView.ViewHolder holder;

    public ImageClickListener(ImageAdapter adapter, int position, ImageAdapter.ImageHolder imageHolder, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.rowHolder = imageHolder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ImageAdapter imageAdapter = this.adapter;
        int position = this.position;
        ImageAdapter.ImageHolder imageHolder = this.rowHolder;
        RecyclerView.ViewHolder holder = this.holder;

        try {
            // selectedCount counts selected items. A positive value means selection mode, where clicks
            // toggle selection instead of opening.
            if (StatusSaverActivity.selectedCount > 0) {
                // A tap in selection mode clears isOpening, so the open path works again once
                // selection ends.
                StatusSaverActivity.isOpening = false;

                // Example: with two items selected, tapping a selected one hides its overlay and
                // drops the count to 1, and tapping an unselected one raises it to 3.
                if (imageAdapter.items.get(position).isSelected) {
                    imageHolder.deleteLayout.setVisibility(View.GONE);
                    imageAdapter.items.get(position).isSelected = false;
                    StatusSaverActivity.selectedCount--;

                    Log.e("SaveMedia", "isAlready Selected "+StatusSaverActivity.selectedCount);
                } else {
                    imageHolder.deleteLayout.setVisibility(View.VISIBLE);
                    imageAdapter.items.get(position).isSelected = true;
                    StatusSaverActivity.selectedCount++;

                    Log.e("SaveMedia", "Selected New "+StatusSaverActivity.selectedCount);
                }

            } else {

                // isOpening guards against a second open while the first launch is pending, for
                // example after a double tap.
                if (!StatusSaverActivity.isOpening) {
                    StatusSaverActivity.isOpening = true;
                    // Clearing isSelecting lets the next long click start a fresh selection.
                    StatusSaverActivity.isSelecting = false;
                    StatusSaverActivity.selectedCount = 0;

                    Intent intent = new Intent(holder.itemView.getContext(), DisplayMediaActivity.class);
                    // The viewer receives the path, the name and whether the item is a video under
                    // these keys, so the receiving activity must read them with the same names.
                    intent.putExtra("EXTRA_COMPLETE_PATH", imageAdapter.items.get(position).path);
                    intent.putExtra("EXTRA_FILE_NAME", imageAdapter.items.get(position).name);
                    intent.putExtra("EXTRA_MEDIA_TYPE", imageAdapter.items.get(position).isVideo);
                    // SINGLE_TOP reuses the viewer if it is already on top of the stack instead of
                    // stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    imageHolder.itemView.getContext().startActivity(intent);
                }
            }
        }  catch (IndexOutOfBoundsException e){
            // An out-of-range position is logged, and the recount and callback below still run.
            e.printStackTrace();
        }

        //get selected items
        Iterable<DeletedFile> allItems = imageAdapter.items;
        Collection<DeletedFile> selectedItems = new ArrayList<>();
        // The recount reads the flags rather than selectedCount, so the UI reflects the list
        // itself.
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
            if(selectedList.size() == imageAdapter.items.size()) {
                imageAdapter.callback.onAllSelected();
            }else{
                imageAdapter.callback.onSomeSelected(selectedList.size());
            }
        }
    }
}
