/*
 * Handles the confirm button of the delete-chats dialog by walking the fragment's shared chats
 * list, deleting each selected chat from the database and from the list while keeping the adapter
 * in step. A chat named "Demo Chat" stops the walk with a toast, after which the selection is
 * ended and the list is reloaded for the fragment's selectedApp. Chats removed before that point
 * stay deleted.
 */
package app.fragments;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.Objects;

public final class DeleteChatsListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;

    public DeleteChatsListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.isSelectionMode = false;
        int i = 0;
        while (true) {
            if (i < this.fragment.chats.size()) {
                if (this.fragment.chats.get(i).isSelected) {
                    // Chats earlier in the list that were already deleted are not restored here;
                    // only the reload on the next lines refreshes what is shown.
                    if (Objects.equals(this.fragment.chats.get(i).userName, "Demo Chat")) {
                        Toast.makeText(this.fragment.requireContext(), "Demo Chat Can't be deleted!", Toast.LENGTH_SHORT).show();
                        this.fragment.onSelectionEnded();
                        this.fragment.chatsAdapter.notifyDataSetChanged();
                        this.fragment.loadChats(this.fragment.selectedApp);
                        break;
                    }
                    // The row is matched by name and by prefs.getWhatsAppType(), not by
                    // fragment.selectedApp.
                    this.fragment.insertDataRepository.database.userDao().deleteByNameAndType(String.valueOf(this.fragment.chats.get(i).userName), this.fragment.prefs.getWhatsAppType());
                    this.fragment.chats.remove(i);
                    this.fragment.chatsAdapter.notifyItemRemoved(i);
                    this.fragment.chatsAdapter.notifyItemRangeChanged(i, this.fragment.chats.size());
                    // Removal shifts the next chat into index i, so i is stepped back to check it.
                    // Example: [A sel, B sel, C]: A goes at i=0, i becomes -1 then 0, and B is
                    // checked at 0.
                    i--;
                }
                i++;
            } else {
                this.fragment.onSelectionEnded();
                break;
            }
        }
    }
}
