package messagelist;

import android.view.View;

import com.app.recover.database.Messages;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tapping a message hides its delete icon if it is shown; it never shows it.
 */
public final class HideIconClickListener implements View.OnClickListener {
    public final MediaSelectionHelper adapter;
    public final int position;
    public final MediaSelectionHelper.MessageViewHolder holder;

    public HideIconClickListener(MediaSelectionHelper adapter, int position, MediaSelectionHelper.MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MediaSelectionHelper adapter2 = this.adapter;
        int i = this.position;
        MediaSelectionHelper.MessageViewHolder holder2 = this.holder;
        Intrinsics.checkNotNullParameter(holder2, "$holder");
        // selectedMedia must be non-null here or the check throws.
        Boolean valueOf = ((Messages) adapter2.items.get(i)).selectedMedia;
        Intrinsics.checkNotNull(valueOf);
        if (valueOf.booleanValue()) {
            // 8 is View.GONE, so the icon takes no space.
            holder2.deleteIcon.setVisibility(View.GONE);
            ((Messages) adapter2.items.get(i)).selectedMedia = false;
        }
    }
}
