package app.gallery;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.SaveMediaActivity;
import com.app.recover.activities.StatusSaverActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Position and holders are fixed at bind time, so a click always acts on the item that was at that
 * position then.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final VideosAdapter adapter;
    public final int position;
    public final VideosAdapter.ImageViewHolder postHolder;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        int mPosition = position;
        VideosAdapter videosAdapter = adapter;
        VideosAdapter.ImageViewHolder mPostHolder = postHolder;
        RecyclerView.ViewHolder holder = this.holder;

        Intrinsics.checkNotNullParameter(videosAdapter, "this$0");
        Intrinsics.checkNotNullParameter(mPostHolder, "$postHolder");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        try {
            StatusSaverActivity.Companion companion = StatusSaverActivity.Companion;
            // adCounter counts selected items. Above 0 a tap toggles selection, and at 0 a tap
            // opens the item.
            int size = StatusSaverActivity.adCounter;
            if (size > 0) {
                StatusSaverActivity.isAdShown = false;
                if (videosAdapter.images.get(mPosition).isSelected) {
                    mPostHolder.deleteLayout.setVisibility(View.GONE);
                    videosAdapter.images.get(mPosition).isSelected = false;
                    StatusSaverActivity.adCounter = StatusSaverActivity.adCounter - 1;
                    // Only the deselection that brings the count back to 0 notifies the callback.
                    if (StatusSaverActivity.adCounter == 0)
                        videosAdapter.selectionCallback.onSelectionEnded();

                } else {
                    mPostHolder.deleteLayout.setVisibility(View.VISIBLE);
                    videosAdapter.images.get(mPosition).isSelected = true;
                    StatusSaverActivity.adCounter = StatusSaverActivity.adCounter + 1;

                }
            } else {
                // adCounter is forced to 0 here, so a negative value is treated like an empty
                // selection.
                StatusSaverActivity.isBannerShown = false;
                StatusSaverActivity.adCounter = 0;

                // Set before starting the activity so repeated taps open only one screen. In this
                // class it is cleared only by a tap while items are selected.
                if (!StatusSaverActivity.isAdShown) {
                    StatusSaverActivity.isAdShown = true;

                    Intent intent = new Intent(holder.itemView.getContext(), SaveMediaActivity.class);
                    intent.putExtra("EXTRA_COMPLETE_PATH", videosAdapter.images.get(mPosition).path);
                    intent.putExtra("EXTRA_FILE_NAME", videosAdapter.images.get(mPosition).name);
                    intent.putExtra("EXTRA_MEDIA_TYPE", videosAdapter.images.get(mPosition).isVideo);
                    intent.putExtra("EXTRA_MEDIA_INDEX", mPosition);
                    // The whole list goes along with the index so the next screen can move between
                    // items. This requires DeletedFile to be Parcelable.
                    intent.putParcelableArrayListExtra("EXTRA_ARRAY_LIST", videosAdapter.images);
                    // Reuses the activity if it is already on top instead of stacking another
                    // copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mPostHolder.itemView.getContext().startActivity(intent);

                }
            }
        } catch (ArrayIndexOutOfBoundsException exception) {
            // An out-of-range position is only logged, and selection state is left unchanged.
            exception.printStackTrace();
            Log.e("exception", "on Single CLick: " + exception.getMessage());
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
            Log.e("exception", "on Single CLick: " + exception.getMessage());
        }
    }

    public ItemClickListener(VideosAdapter videosAdapter, int mPosition, VideosAdapter.ImageViewHolder mPostHolder, RecyclerView.ViewHolder holder) {
        this.adapter = videosAdapter;
        this.position = mPosition;
        this.postHolder = mPostHolder;
        this.holder = holder;
    }
}
