/*
 * Hides a row's delete icon on tap and clears the message's selectedMedia flag, which undoes a
 * long-press selection; rows that are not selected are left unchanged.
 */
package messagelist;

import android.view.View;

import com.app.recover.database.Messages;

import kotlin.jvm.internal.Intrinsics;

public final class HideIconClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final int position;
    public final MessageListAdapter.MessageViewHolder holder;

    public HideIconClickListener(MessageListAdapter adapter, int position, MessageListAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter adapter = this.adapter;
        int position = this.position;
        MessageListAdapter.MessageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // selectedMedia must be non-null here or the check throws.
        Boolean selectedMedia = ((Messages) adapter.items.get(position)).selectedMedia;
        Intrinsics.checkNotNull(selectedMedia);
        // The flag is reset along with the icon, so a later rebind of this position keeps the icon
        // hidden; if the flag were left true, onBindViewHolder would show the icon again.
        if (selectedMedia.booleanValue()) {
            // GONE, so the icon takes no space.
            holder.deleteIcon.setVisibility(View.GONE);
            ((Messages) adapter.items.get(position)).selectedMedia = false;
        }
    }
}
