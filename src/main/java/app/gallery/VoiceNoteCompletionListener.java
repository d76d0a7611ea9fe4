/*
 * Calls the voice-note adapter's stopPlayback() when a note finishes playing, the same call the
 * long press uses.
 */
package app.gallery;

import android.media.MediaPlayer;

public final class VoiceNoteCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceNoteAdapter owner;

    public VoiceNoteCompletionListener(VoiceNoteAdapter voiceNoteAdapter) {
        this.owner = voiceNoteAdapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VoiceNoteAdapter voiceNoteAdapter = this.owner;
        voiceNoteAdapter.stopPlayback();
    }
}
