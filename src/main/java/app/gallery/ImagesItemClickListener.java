/*
 * Handles a tap on an ImagesAdapter row, using the same static selection state on
 * StatusSaverActivity as the image listeners. In selection mode it toggles the item and its
 * overlay, and calls onSelectionEnded when the count drops to zero. Otherwise it opens
 * SaveMediaActivity with the item's details, its index and the whole item list. Runtime failures
 * in those steps are logged, after which the selected items are recounted from their flags and
 * reported as none, all or some.
 */
package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.SaveMediaActivity;
import com.app.recover.activities.StatusSaverActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.recover.deleted.DeletedFile;

public final class ImagesItemClickListener implements View.OnClickListener {

    public final ImagesAdapter adapter;
    public final int position;
    public final ImagesAdapter.ThumbnailHolder rowHolder;
    public final RecyclerView.ViewHolder holder;

    public ImagesItemClickListener(ImagesAdapter adapter, int position, ImagesAdapter.ThumbnailHolder videoHolder, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.rowHolder = videoHolder;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ImagesAdapter imagesAdapter = this.adapter;
        int position = this.position;
        ImagesAdapter.ThumbnailHolder thumbnailHolder = this.rowHolder;
        RecyclerView.ViewHolder holder = this.holder;

        try {
            //if counter is greater than 0
            // selectedCount above zero means selection mode, and it tracks how many items are
            // selected.
            if (StatusSaverActivity.selectedCount > 0) {
                // Any tap in selection mode clears isOpening, so the next tap after selection ends
                // can open again.
                StatusSaverActivity.isOpening = false;

                //if already added to the list and user clicks on it then remove from list
                if (imagesAdapter.items.get(position).isSelected) {
                    thumbnailHolder.deleteOverlay.setVisibility(View.GONE);
                    //cancel item
                    imagesAdapter.items.get(position).isSelected = false;
                    //decrement
                    StatusSaverActivity.selectedCount--;

                    //notify the callback once nothing is selected anymore
                    if (StatusSaverActivity.selectedCount == 0) {
                        // Example: with one item selected, deselecting it brings the count to 0
                        // here, so onSelectionEnded fires first and the recount below then calls
                        // onNoneSelected.
                        imagesAdapter.callback.onSelectionEnded();
                    }
                } else {
                    //if not added then add it and increment counter
                    thumbnailHolder.deleteOverlay.setVisibility(View.VISIBLE);
                    imagesAdapter.items.get(position).isSelected = true;
                    StatusSaverActivity.selectedCount++;
                }
            } else {
                // These resets run before the isOpening check, so they happen even when an open is
                // already pending.
                StatusSaverActivity.isSelecting = false;
                StatusSaverActivity.selectedCount = 0;
                if (!StatusSaverActivity.isOpening) {
                    StatusSaverActivity.isOpening = true;

                    Intent intent = new Intent(holder.itemView.getContext(), SaveMediaActivity.class);
                    //give details about image
                    intent.putExtra("EXTRA_COMPLETE_PATH", imagesAdapter.items.get(position).path);
                    intent.putExtra("EXTRA_FILE_NAME", imagesAdapter.items.get(position).name);
                    intent.putExtra("EXTRA_MEDIA_TYPE", imagesAdapter.items.get(position).isVideo);
                    // The index and the full list let the viewer start at this item within the
                    // same sequence. putParcelableArrayListExtra only accepts a list of Parcelable
                    // elements, so DeletedFile must stay Parcelable.
                    intent.putExtra("EXTRA_MEDIA_INDEX", position);
                    intent.putParcelableArrayListExtra("EXTRA_ARRAY_LIST", imagesAdapter.items);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    thumbnailHolder.itemView.getContext().startActivity(intent);
                }
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            Log.e("exception", "on Single CLick: " + e.getMessage());

        } catch (RuntimeException e) {
            // Other runtime errors are caught as well, so a failed launch still falls through to
            // the recount and callback below.
            e.printStackTrace();
            Log.e("exception", "on Single CLick: " + e.getMessage());
        }

        //get selected items
        Iterable<DeletedFile> allItems = imagesAdapter.items;
        Collection<DeletedFile> selectedItems = new ArrayList<>();
        // Counted from the flags, not from selectedCount.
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
    }

}
