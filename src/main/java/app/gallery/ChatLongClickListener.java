/*
 * Starts selection mode on a long press of a chat row by marking that chat and setting the shared
 * counters. It then reports none, some or all selected through deleteAllCallback.
 */
package app.gallery;

import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.user.Chat;

public final class ChatLongClickListener implements View.OnLongClickListener {
    public final ChatAdapter.ChatViewHolder holder;
    public final ChatAdapter adapter;
    public final int position;

    public ChatLongClickListener(ChatAdapter.ChatViewHolder chatViewHolder, ChatAdapter chatAdapter, int position) {
        this.holder = chatViewHolder;
        this.adapter = chatAdapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChatAdapter.ChatViewHolder chatViewHolder = this.holder;
        ChatAdapter chatAdapter = this.adapter;
        int position = this.position;
        try {
            // Only the first long press starts selection; while isSelecting is true the
            // row is left unchanged but the callback is still updated below.
            if (!DeletedContainerActivity.isSelecting) {
                // The count is set to 1 rather than incremented, since this press starts the
                // selection.
                DeletedContainerActivity.selectedCount = 1;
                DeletedContainerActivity.isSelecting = true;
                chatViewHolder.deleteCard.setVisibility(View.VISIBLE);
                List<Chat> filteredChats = chatAdapter.filteredChats;
                filteredChats.get(position).isSelected = true;
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // As in the tap handler, the count comes from the isSelected flags over the full chats
        // list; 3 of 10 gives onSomeSelected(3).
        Iterable chatItems = chatAdapter.chats;
        Collection selectedItems = new ArrayList();
        for (Object element : chatItems) {
            if (((Chat) element).isSelected) {
                selectedItems.add(element);
            }
        }
        List<Chat> filteredSelected = (List<Chat>) selectedItems;
        if (filteredSelected.isEmpty()) {
            chatAdapter.deleteAllCallback.onNoneSelected();
        } else if (filteredSelected.size() == chatAdapter.chats.size()) {
            chatAdapter.deleteAllCallback.onAllSelected();
        } else {
            chatAdapter.deleteAllCallback.onSomeSelected(filteredSelected.size());
        }
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
