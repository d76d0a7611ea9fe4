/*
 * Carries out the confirmed delete for one row: it removes the message's database row by id
 * through the user DAO, then drops the item from the adapter's list and refreshes the view.
 */
package messagelist;

import android.content.DialogInterface;

import data.MessageRepository;
import com.app.recover.database.Messages;
import data.UserDao;

import com.app.recover.database.AppDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MessageListAdapter adapter;
    public final int position;

    public DeleteConfirmListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MessageListAdapter adapter = this.adapter;
        int position = this.position;
        // The flag is cleared first, so a later delete dialog can open even if a step below
        // throws.
        adapter.dialogShowing = false;
        MessageRepository fileRepository = adapter.messagesRepository;
        // messagesRepository is only assigned in onBindViewHolder, so before any row is bound this
        // throws.
        if (fileRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messagesRepository");
            fileRepository = null;
        }
        AppDatabase database = fileRepository.database;
        Intrinsics.checkNotNull(database);
        UserDao userDao = database.userDao();
        Intrinsics.checkNotNull(userDao);
        userDao.deleteById(((Messages) adapter.items.get(position)).id);
        // position is the index from bind time; removing it shifts every later item down by one.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyDataSetChanged();
    }
}
