/*
 * Filters the chat list as the search text changes. Before the change, the RecyclerView is frozen,
 * its scroll is stopped and its recycled views are discarded. After the change, it is unfrozen and
 * the adapter's filter runs on the new text. Any exception in either step is printed and
 * swallowed.
 */
package app.fragments;

import android.text.Editable;
import android.text.TextWatcher;

import app.gallery.ChatAdapter;

public final class SearchTextWatcher implements TextWatcher {
    public final MessagesFragment fragment;

    public SearchTextWatcher(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            this.fragment.binding.imagesRecycler.setLayoutFrozen(true);
            this.fragment.binding.imagesRecycler.stopScroll();
            this.fragment.binding.imagesRecycler.getRecycledViewPool().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        try {
            this.fragment.binding.imagesRecycler.getRecycledViewPool().clear();
            this.fragment.binding.imagesRecycler.setLayoutFrozen(false);
            this.fragment.binding.imagesRecycler.stopScroll();
            // Filters through the adapter current at this moment, which loadChats may have
            // replaced.
            this.fragment.chatsAdapter.getFilter().filter(s);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
