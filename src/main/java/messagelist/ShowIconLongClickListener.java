package messagelist;

import android.view.View;

import com.app.recover.database.Messages;

import kotlin.jvm.internal.Intrinsics;

/**
 * Long-pressing a message reveals its delete icon and records that in the item.
 */
public final class ShowIconLongClickListener implements View.OnLongClickListener {
    public final MediaSelectionHelper adapter;
    public final int position;

    public final MediaSelectionHelper.MessageViewHolder holder;

    public ShowIconLongClickListener(MediaSelectionHelper adapter, int position, MediaSelectionHelper.MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaSelectionHelper adapter2 = this.adapter;
        int i = this.position;
        MediaSelectionHelper.MessageViewHolder holder2 = this.holder;
        Intrinsics.checkNotNullParameter(holder2, "$holder");
        try {
            ((Messages) adapter2.items.get(i)).selectedMedia = Boolean.TRUE;
            holder2.deleteIcon.setVisibility(View.VISIBLE);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
