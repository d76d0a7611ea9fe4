/*
 * Toggles between selecting and clearing every chat, based on the fragment's isAllChecked flag.
 * Each path flips the checkAll icon and both flags, sets isSelected on every chat, then redraws
 * the whole list.
 */
package app.fragments;

import android.view.View;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

public final class SelectAllListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public SelectAllListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.fragment.isAllChecked) {
            this.fragment.binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24);
            this.fragment.hasSelection = false;
            this.fragment.isAllChecked = false;
            for (int i = 0; i < this.fragment.chats.size(); i++) {
                this.fragment.chats.get(i).isSelected = false;
            }
            this.fragment.chatsAdapter.notifyDataSetChanged();
            // Hides the delete bar and resets DeletedContainerActivity's counters, which the
            // select path below does not touch.
            this.fragment.onSelectionEnded();
            return;
        }
        // Sets the icon and flags directly without calling onAllSelected, so the delete bar and
        // the static counters are not set by this path.
        this.fragment.binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24);
        this.fragment.hasSelection = true;
        this.fragment.isAllChecked = true;
        for (int i = 0; i < this.fragment.chats.size(); i++) {
            this.fragment.chats.get(i).isSelected = true;
        }
        this.fragment.chatsAdapter.notifyDataSetChanged();
    }
}
