/*
 * Handles a tap on a message row. It first clears any delete-icon selection, then checks the
 * message text for media markers. When one is found, it records a tab index in the shared
 * RecoverAppController.mediaTabIndex and opens the clicked-message screen through the adapter.
 */
package messagelist;

import android.content.Context;
import android.view.View;

import com.app.recover.database.Messages;

import com.app.recover.activities.RecoverAppController;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MediaTypeClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final int position;
    public final MessageListAdapter.MessageViewHolder holder;

    public MediaTypeClickListener(MessageListAdapter adapter, int position, MessageListAdapter.MessageViewHolder holder) {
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
        // This listener replaces HideIconClickListener on the same row, so it hides the icon too.
        new HideIconClickListener(adapter, position, holder).onClick(view);
        String text = ((Messages) adapter.items.get(position)).message;
        Intrinsics.checkNotNull(text);
        // Remember which kind of media the tapped message refers to; plain text messages open nothing
        if (StringsKt.contains(text, "📷 Photo", false)) {
            RecoverAppController.mediaTabIndex = 0;
        } else if (StringsKt.contains(text, "🎥 Video", false)) {
            RecoverAppController.mediaTabIndex = 1;
        } else if (StringsKt.contains(text, "🎵 Audio", false)) {
            RecoverAppController.mediaTabIndex = 4;
        } else if (StringsKt.contains(text, "🎤 Voice message", false)) {
            RecoverAppController.mediaTabIndex = 2;
        } else if (StringsKt.contains(text, "📄", false)) {
            RecoverAppController.mediaTabIndex = 3;
        } else {
            // The index is still reset to 0 before returning, so the value from an earlier tap
            // does not linger.
            RecoverAppController.mediaTabIndex = 0;
            return;
        }
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        adapter.openMessage(context);
    }
}
