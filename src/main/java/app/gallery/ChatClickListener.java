/*
 * Handles a tap on a chat row in one of two modes, chosen by the shared DeletedContainerActivity
 * values. When selectedCount is positive, the tap flips the row's isSelected flag, its overlay and
 * the count. Otherwise it opens RecoveredActivity for that chat, and only while isResumedOnce is
 * false. In both modes it then recounts the selected chats over the full list and tells
 * deleteAllCallback whether none, some or all are selected.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.RecoveredActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.user.Chat;

public final class ChatClickListener implements View.OnClickListener {
    public final ChatAdapter adapter;
    /**
     * Index into filteredChats as it stood when the row was bound.
     */
    public final int position;
    public final ChatAdapter.ChatViewHolder holder;

    public ChatClickListener(ChatAdapter chatAdapter, int position, ChatAdapter.ChatViewHolder chatViewHolder) {
        this.adapter = chatAdapter;
        this.position = position;
        this.holder = chatViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter chatAdapter = this.adapter;
        int position = this.position;
        ChatAdapter.ChatViewHolder chatViewHolder = this.holder;
        try {
            // isSelecting is set before branching; the open branch below clears it again.
            // isResumedOnce stays set after an open until the screen resumes, so a second quick
            // tap opens nothing.
            DeletedContainerActivity.isSelecting = true;
            try {
                // selectedCount is the number of selected rows; above zero means
                // selection mode is active.
                if (DeletedContainerActivity.selectedCount > 0) {
                    // Clearing isResumedOnce here lets a later tap outside selection mode open a
                    // chat again.
                    DeletedContainerActivity.isResumedOnce = false;
                    // In selection mode a tap toggles the selection of the shown item
                    List<Chat> visibleChats = chatAdapter.filteredChats;
                    if (visibleChats.get(position).isSelected) {
                        chatViewHolder.deleteCard.setVisibility(View.GONE);
                        chatAdapter.filteredChats.get(position).isSelected = false;
                        DeletedContainerActivity.selectedCount--;
                        // Deselecting the last selected row ends selection mode through
                        // onSelectionEnded.
                        if (DeletedContainerActivity.selectedCount == 0) {
                            chatAdapter.deleteAllCallback.onSelectionEnded();
                        }
                    } else {
                        chatViewHolder.deleteCard.setVisibility(View.VISIBLE);
                        chatAdapter.filteredChats.get(position).isSelected = true;
                        DeletedContainerActivity.selectedCount++;
                    }
                } else if (!DeletedContainerActivity.isResumedOnce) {
                    DeletedContainerActivity.isResumedOnce = true;
                    // Opening a chat resets both shared values; the isSelected flags on the chats
                    // are left as they are.
                    DeletedContainerActivity.isSelecting = false;
                    DeletedContainerActivity.selectedCount = 0;
                    Intent intent = new Intent(chatViewHolder.itemView.getContext(), RecoveredActivity.class);
                    // The chat's uid, name, whatsAppType and userDp go along as extras, and
                    // IS_NOTIFICATION is always false from this listener.
                    intent.putExtra("EXTRA_USER_ID", chatAdapter.filteredChats.get(position).uid);
                    intent.putExtra("EXTRA_USER_NAME", chatAdapter.filteredChats.get(position).userName);
                    intent.putExtra("WHATSAPP_TYPE", chatAdapter.filteredChats.get(position).whatsAppType);
                    intent.putExtra("EXTRA_USER_IMAGE", chatAdapter.filteredChats.get(position).userDp);
                    intent.putExtra("IS_NOTIFICATION", false);
                    // SINGLE_TOP reuses RecoveredActivity when it is already on top instead of
                    // stacking another copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    chatViewHolder.itemView.getContext().startActivity(intent);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // The recount reads isSelected over chats, not selectedCount, so chats hidden by a
            // search still count, and "all" means every chat rather than every visible row.
            Iterable chatItems = chatAdapter.chats;
            Collection selectedItems = new ArrayList();
            for (Object element : chatItems) {
                if (((Chat) element).isSelected) {
                    selectedItems.add(element);
                }
            }
            List<Chat> filteredSelected = (List<Chat>) selectedItems;
            // Empty selection cancels, selecting every chat starts the all-selected state,
            // anything else reports the count, e.g. 3 of 10 gives onSomeSelected(3).
            if (filteredSelected.isEmpty()) {
                chatAdapter.deleteAllCallback.onNoneSelected();
            } else if (filteredSelected.size() == chatAdapter.chats.size()) {
                chatAdapter.deleteAllCallback.onAllSelected();
            } else {
                chatAdapter.deleteAllCallback.onSomeSelected(filteredSelected.size());
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
