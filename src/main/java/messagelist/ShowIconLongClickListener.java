/*
 * Long-pressing a row marks its message as selected and shows the delete icon, the state that
 * HideIconClickListener later undoes.
 */
package messagelist;

import android.view.View;

import com.app.recover.database.Messages;

import kotlin.jvm.internal.Intrinsics;

public final class ShowIconLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final int position;

    public final MessageListAdapter.MessageViewHolder holder;

    public ShowIconLongClickListener(MessageListAdapter adapter, int position, MessageListAdapter.MessageViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        MessageListAdapter adapter = this.adapter;
        int position = this.position;
        MessageListAdapter.MessageViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // position is fixed at bind time, so after deletions it can point past the end of the
        // list; that case is only logged.
        try {
            ((Messages) adapter.items.get(position)).selectedMedia = Boolean.TRUE;
            holder.deleteIcon.setVisibility(View.VISIBLE);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
