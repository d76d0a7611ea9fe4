/*
 * Dialog click listener that only sets isSelectionMode to false on the owning MessagesFragment,
 * whichever button was pressed.
 */
package app.fragments;

import android.content.DialogInterface;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final MessagesFragment owner;

    public NegativeButtonListener(MessagesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final MessagesFragment fragment = owner;

        fragment.isSelectionMode = false;
    }
}
