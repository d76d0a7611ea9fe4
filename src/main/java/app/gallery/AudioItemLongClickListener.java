/*
 * Handles long presses on rows of the audio list or the voice-note list. A press made outside
 * selection mode first stops any media that is playing, then sets DeletedContainerActivity's
 * counter to 1 and isSelecting to true, and flags the pressed row and shows its marker. Every
 * press then recounts the flags in the adapter's list and reports none, all or some to the
 * adapter's callback. Each path returns true.
 */
package app.gallery;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.recover.monitor.SelectionListener;

import com.app.recover.activities.DeletedContainerActivity;

import app.recover.deleted.DeletedFile;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class AudioItemLongClickListener implements View.OnLongClickListener {
    // 0 for the audio list, anything else for voice notes
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public AudioItemLongClickListener(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override 
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioListAdapter audioListAdapter = (AudioListAdapter) this.adapter;
                int position = this.position;
                AudioListAdapter.AudioViewHolder audioViewHolder = (AudioListAdapter.AudioViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(audioViewHolder, "$holder");
                try {
                    // Only a press made while isSelecting is false starts selection. Later
                    // presses only report the count again.
                    if (!DeletedContainerActivity.isSelecting) {
                        // mediaPlayer is static on the adapter class, so this checks the one
                        // player the rows share. If it is playing, the adapter's release() runs
                        // before selection begins.
                        MediaPlayer mediaPlayer = AudioListAdapter.mediaPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            audioListAdapter.release();
                        }
                        // The count starts at 1 for the item selected next.
                        // AudioItemClickListener then raises and lowers it with each tap.
                        DeletedContainerActivity.selectedCount = 1;
                        DeletedContainerActivity.isSelecting = true;
                        // The flag is set before the recount below, so the pressed row is counted.
                        // With 4 items this gives onSomeSelected(1), and with a single item
                        // onAllSelected.
                        audioListAdapter.items.get(position).isSelected = true;
                        audioViewHolder.deletedCard.setVisibility(View.VISIBLE);
                    }
                    Iterable list = audioListAdapter.items;
                    ArrayList selectedItems = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (((DeletedFile) next).isSelected) {
                            selectedItems.add(next);
                        }
                    }
                    if (selectedItems.isEmpty()) {
                        // No selected items calls onNoneSelected, all of them calls onAllSelected, and
                        // anything else calls onSomeSelected with the count.
                        audioListAdapter.callBack.onNoneSelected();
                    } else if (selectedItems.size() == audioListAdapter.items.size()) {
                        audioListAdapter.callBack.onAllSelected();
                    } else {
                        audioListAdapter.callBack.onSomeSelected(selectedItems.size());
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                // Returning true consumes the press, so Android does not also deliver a click to
                // the row's AudioItemClickListener.
                return true;
            }
            default: {
                VoiceNoteAdapter voiceNoteAdapter = (VoiceNoteAdapter) this.adapter;
                int position = this.position;
                VoiceNoteAdapter.VoiceNoteViewHolder voiceNoteViewHolder = (VoiceNoteAdapter.VoiceNoteViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(voiceNoteViewHolder, "$holder");
                try {
                    if (!DeletedContainerActivity.isSelecting) {
                        // Same check against the voice-note adapter's static currentPlayer, which
                        // stopPlayback() ends.
                        MediaPlayer mediaPlayer = VoiceNoteAdapter.currentPlayer;
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            voiceNoteAdapter.stopPlayback();
                        }
                        DeletedContainerActivity.selectedCount = 1;
                        DeletedContainerActivity.isSelecting = true;
                        voiceNoteAdapter.items.get(position).isSelected = true;
                        voiceNoteViewHolder.deletedBadge.setVisibility(View.VISIBLE);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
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
                // An empty voice-note list reports onNoneSelected and never reaches the size
                // comparison.
                if (selectedItems.isEmpty()) {
                    voiceNoteAdapter.callback.onNoneSelected();
                } else {
                    int selectedCount = selectedItems.size();
                    int itemCount = voiceNoteAdapter.items.size();
                    SelectionListener statusListener = voiceNoteAdapter.callback;
                    // All items selected calls onAllSelected, and a partial selection calls onSomeSelected
                    // with the count.
                    if (selectedCount == itemCount) {
                        statusListener.onAllSelected();
                    } else {
                        statusListener.onSomeSelected(selectedItems.size());
                    }
                }
                return true;
            }
        }
    }
}
