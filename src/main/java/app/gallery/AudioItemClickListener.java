/*
 * Handles taps on rows of two lists, the audio list and the voice-note list, with kind choosing
 * which adapter and holder types the stored references are cast to. While a selection is active, a
 * tap flips the row's isSelected flag and its marker's visibility, and moves the shared static
 * counter in DeletedContainerActivity up or down. With the counter at zero, a tap only clears the
 * selection statics. Either way the listener then recounts the flags in the adapter's list and
 * reports none, all or some to the adapter's callback. A selection has to be started by
 * AudioItemLongClickListener, which sets the counter to 1, before taps toggle anything.
 */
package app.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.DeletedContainerActivity;

import app.recover.deleted.DeletedFile;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class AudioItemClickListener implements View.OnClickListener {
    // 0 for the audio list, anything else for voice notes
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is built, so it is the row's index as of that bind. If the list has
     * shrunk since then, get throws IndexOutOfBoundsException, which the catch below absorbs.
     */
    public final int position;
    /**
     * kind must match the adapter and holder passed in, because onClick casts both to the audio or
     * the voice-note types according to kind.
     */
    public final RecyclerView.ViewHolder holder;

    public AudioItemClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override 
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioListAdapter audioListAdapter = (AudioListAdapter) this.adapter;
                int position = this.position;
                AudioListAdapter.AudioViewHolder audioViewHolder = (AudioListAdapter.AudioViewHolder) this.holder;
                // Throws on a null holder before any flag or counter is touched.
                Intrinsics.checkNotNullParameter(audioViewHolder, "$holder");
                try {
                    // While selection is active, selectedCount equals the number of selected
                    // items. Taps toggle selection only when it is above zero.
                    if (DeletedContainerActivity.selectedCount > 0) {
                        if (audioListAdapter.items.get(position).isSelected) {
                            audioViewHolder.deletedCard.setVisibility(View.GONE);
                            audioListAdapter.items.get(position).isSelected = false;
                            // Deselecting the last item brings the count to zero and reports
                            // onSelectionEnded. Later taps then go to the reset branch.
                            if (--DeletedContainerActivity.selectedCount == 0) {
                                audioListAdapter.callBack.onSelectionEnded();
                            }
                        } else {
                            audioViewHolder.deletedCard.setVisibility(View.VISIBLE);
                            audioListAdapter.items.get(position).isSelected = true;
                            DeletedContainerActivity.selectedCount++;
                        }
                    } else {
                        // With the counter at zero a tap selects nothing. Clearing isSelecting
                        // here lets the next long press start a fresh selection. The report below
                        // still runs and reflects whatever flags are set.
                        DeletedContainerActivity.isSelecting = false;
                        DeletedContainerActivity.selectedCount = 0;
                    }
                    // The result comes from recounting the flags rather than from selectedCount,
                    // so the callback matches the list itself. Example: 5 items with 2 flagged
                    // gives onSomeSelected(2), and 5 flagged gives onAllSelected. An empty list
                    // reports onNoneSelected, because the empty check runs before the size
                    // comparison.
                    Iterable list = audioListAdapter.items;
                    ArrayList selectedItems = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((DeletedFile) next).isSelected) {
                            selectedItems.add(next);
                        }
                    }
                    // No selected items calls onNoneSelected, all of them calls onAllSelected, and
                    // anything else calls onSomeSelected with the count.
                    if (selectedItems.isEmpty()) {
                        audioListAdapter.callBack.onNoneSelected();
                    } else if (selectedItems.size() == audioListAdapter.items.size()) {
                        audioListAdapter.callBack.onAllSelected();
                    } else {
                        audioListAdapter.callBack.onSomeSelected(selectedItems.size());
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                // Any kind other than 0 lands here. This branch repeats the audio branch step for
                // step, using the holder's deletedBadge and the adapter's callback field.
                VoiceNoteAdapter voiceNoteAdapter = (VoiceNoteAdapter) this.adapter;
                int position = this.position;
                VoiceNoteAdapter.VoiceNoteViewHolder voiceNoteViewHolder = (VoiceNoteAdapter.VoiceNoteViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(voiceNoteViewHolder, "$holder");
                try {
                    if (DeletedContainerActivity.selectedCount > 0) {
                        if (voiceNoteAdapter.items.get(position).isSelected) {
                            voiceNoteViewHolder.deletedBadge.setVisibility(View.GONE);
                            voiceNoteAdapter.items.get(position).isSelected = false;
                            // Reaching zero here likewise reports onSelectionEnded and ends the
                            // toggling.
                            if (--DeletedContainerActivity.selectedCount == 0) {
                                voiceNoteAdapter.callback.onSelectionEnded();
                            }
                        } else {
                            voiceNoteViewHolder.deletedBadge.setVisibility(View.VISIBLE);
                            voiceNoteAdapter.items.get(position).isSelected = true;
                            DeletedContainerActivity.selectedCount++;
                        }
                    } else {
                        DeletedContainerActivity.isSelecting = false;
                        DeletedContainerActivity.selectedCount = 0;
                    }
                    Iterable list = voiceNoteAdapter.items;
                    ArrayList selectedItems = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((DeletedFile) next).isSelected) {
                            selectedItems.add(next);
                        }
                    }
                    if (selectedItems.isEmpty()) {
                        voiceNoteAdapter.callback.onNoneSelected();
                    } else if (selectedItems.size() == voiceNoteAdapter.items.size()) {
                        voiceNoteAdapter.callback.onAllSelected();
                    } else {
                        voiceNoteAdapter.callback.onSomeSelected(selectedItems.size());
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
