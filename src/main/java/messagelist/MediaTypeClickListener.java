package messagelist;

import android.content.Context;
import android.view.View;

import com.app.recover.database.Messages;

import com.app.recover.activities.RecoverAppController;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * On tap, records the media kind named in the message text, then opens the message screen.
 */
public final class MediaTypeClickListener implements View.OnClickListener {
    public final MediaSelectionHelper adapter;
    public final int position;
    public final MediaSelectionHelper.MessageViewHolder holder;

    public MediaTypeClickListener(MediaSelectionHelper adapter, int position, MediaSelectionHelper.MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MediaSelectionHelper adapter2 = this.adapter;
        int i = this.position;
        MediaSelectionHelper.MessageViewHolder holder2 = this.holder;
        Intrinsics.checkNotNullParameter(adapter2, "this$0");
        Intrinsics.checkNotNullParameter(holder2, "$holder");
        // This listener replaces HideIconClickListener on the same row, so it hides the icon too.
        new HideIconClickListener(adapter2, i, holder2).onClick(view);
        String text = ((Messages) adapter2.items.get(i)).message;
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
            // Reset so a kind from an earlier tap does not carry over.
            RecoverAppController.mediaTabIndex = 0;
            return;
        }
        // The row's own context starts the activity.
        Context context = holder2.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        adapter2.openMessage(context);
    }
}
