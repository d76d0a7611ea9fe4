package messagelist;

import android.content.DialogInterface;

import data.MessageRepository;
import com.app.recover.database.Messages;
import data.UserDao;

import com.app.recover.database.AppDatabase;
import kotlin.jvm.internal.Intrinsics;

/**
 * Confirms a delete: removes the message at a fixed adapter position from the database and from
 * the list.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final MediaSelectionHelper adapter;
    public final int position;

    public DeleteConfirmListener(MediaSelectionHelper adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MediaSelectionHelper adapter2 = this.adapter;
        int i2 = this.position;
        Intrinsics.checkNotNullParameter(adapter2, "this$0");
        // Cleared first so the delete icon can open a new dialog even if a later step throws.
        adapter2.dialogShowing = false;
        MessageRepository fileRepository = adapter2.messagesRepository;
        if (fileRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messagesRepository");
            fileRepository = null;
        }
        AppDatabase database = fileRepository.database;
        Intrinsics.checkNotNull(database);
        UserDao eventDao = database.userDao();
        Intrinsics.checkNotNull(eventDao);
        // The id is read before the list removal below, while the position still points at this
        // item.
        eventDao.deleteById(((Messages) adapter2.items.get(i2)).id);
        adapter2.items.remove(i2);
        adapter2.notifyItemRemoved(i2);
        // Full rebind gives every row's listeners fresh positions, since each listener keeps the
        // index it was bound with.
        adapter2.notifyDataSetChanged();
    }
}
