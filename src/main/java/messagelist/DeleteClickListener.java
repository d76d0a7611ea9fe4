/*
 * Handles a tap on a row's delete icon by asking for confirmation in a non-cancelable dialog. The
 * adapter's dialogShowing flag keeps dialogs from stacking: it is set here and cleared by the
 * confirm listener on delete. The cancel button gets a DialogClickListener built from the adapter
 * and the value 1.
 */
package messagelist;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import kotlin.jvm.internal.Intrinsics;

import app.listeners.DialogClickListener;

public final class DeleteClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.MessageViewHolder holder;
    public final int position;

    public DeleteClickListener(MessageListAdapter adapter, MessageListAdapter.MessageViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MessageListAdapter adapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        // A second tap while a dialog is up does nothing until the flag is cleared.
        if (!adapter.dialogShowing) {
            adapter.dialogShowing = true;
            AlertDialog.Builder builder = new AlertDialog.Builder(viewHolder.itemView.getContext());
            builder.setMessage(viewHolder.itemView.getContext().getResources().getString(R.string.want_to_delete));
            // The dialog can only close through its buttons; a back press or an outside touch
            // would skip their listeners and leave dialogShowing stuck at true.
            builder.setCancelable(false);
            builder.setPositiveButton(viewHolder.itemView.getContext().getResources().getString(R.string.delete), new DeleteConfirmListener(adapter, position));
            builder.setNegativeButton(viewHolder.itemView.getContext().getResources().getString(R.string.cancel), new DialogClickListener(adapter, 1));
            builder.show();
        }
    }
}
