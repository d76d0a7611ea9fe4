/*
 * Handles a tap on one video row, using the adapter, position and holders captured when the row
 * was bound. Selection state lives in static fields of StatusSaverActivity: while selectedCount is
 * above 0 a tap toggles this item's isSelected flag, its overlay and the count, and the adapter's
 * selection callback is told when the count falls to zero. Otherwise the tap opens
 * SaveMediaActivity for the item, guarded by the static isOpening flag. Index errors are logged.
 */
package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.SaveMediaActivity;
import com.app.recover.activities.StatusSaverActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideosItemClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    /**
     * Fixed at bind time; if videos changes without a rebind it may name another item or run past
     * the end, which the catches below absorb.
     */
    public final int position;
    public final VideosAdapter.ThumbnailHolder rowHolder;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        int position = this.position;
        VideosAdapter videosAdapter = adapter;
        VideosAdapter.ThumbnailHolder rowHolder = this.rowHolder;
        RecyclerView.ViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(rowHolder, "$postHolder");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        try {
            // selectedCount counts selected items. Above 0 a tap toggles selection, and at 0 a tap
            // opens the item.
            int size = StatusSaverActivity.selectedCount;
            if (size > 0) {
                // Clearing isOpening here lets a later tap open an item again once selection has
                // ended.
                StatusSaverActivity.isOpening = false;
                if (videosAdapter.videos.get(position).isSelected) {
                    rowHolder.deleteLayout.setVisibility(View.GONE);
                    videosAdapter.videos.get(position).isSelected = false;
                    StatusSaverActivity.selectedCount = StatusSaverActivity.selectedCount - 1;
                    // Example: with one item selected, deselecting it takes the count from 1 to 0,
                    // which fires onSelectionEnded, and the next tap takes the open branch.
                    if (StatusSaverActivity.selectedCount == 0)
                        videosAdapter.selectionCallback.onSelectionEnded();

                } else {
                    rowHolder.deleteLayout.setVisibility(View.VISIBLE);
                    videosAdapter.videos.get(position).isSelected = true;
                    StatusSaverActivity.selectedCount = StatusSaverActivity.selectedCount + 1;

                }
            } else {
                // selectedCount is forced to 0 here, so a negative value is treated like an empty
                // selection.
                StatusSaverActivity.isSelecting = false;
                StatusSaverActivity.selectedCount = 0;

                // isOpening is set before startActivity, so a quick second tap does not launch
                // another SaveMediaActivity; only the toggle branch above clears it.
                if (!StatusSaverActivity.isOpening) {
                    StatusSaverActivity.isOpening = true;

                    Intent intent = new Intent(holder.itemView.getContext(), SaveMediaActivity.class);
                    intent.putExtra("EXTRA_COMPLETE_PATH", videosAdapter.videos.get(position).path);
                    intent.putExtra("EXTRA_FILE_NAME", videosAdapter.videos.get(position).name);
                    intent.putExtra("EXTRA_MEDIA_TYPE", videosAdapter.videos.get(position).isVideo);
                    intent.putExtra("EXTRA_MEDIA_INDEX", position);
                    // Sends the whole list along with the item's index, so the receiver gets both
                    // the item and where it sits.
                    intent.putParcelableArrayListExtra("EXTRA_ARRAY_LIST", videosAdapter.videos);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    rowHolder.itemView.getContext().startActivity(intent);

                }
            }
        } catch (ArrayIndexOutOfBoundsException exception) {
            // ArrayIndexOutOfBoundsException is a subclass of IndexOutOfBoundsException, so array
            // cases land here and the rest in the next catch, both logged alike.
            exception.printStackTrace();
            Log.e("exception", "on Single CLick: " + exception.getMessage());
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
            Log.e("exception", "on Single CLick: " + exception.getMessage());
        }
    }

    public VideosItemClickListener(VideosAdapter videosAdapter, int position, VideosAdapter.ThumbnailHolder rowHolder, RecyclerView.ViewHolder holder) {
        this.adapter = videosAdapter;
        this.position = position;
        this.rowHolder = rowHolder;
        this.holder = holder;
    }
}
