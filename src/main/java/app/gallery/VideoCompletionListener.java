package app.gallery;

import android.media.MediaPlayer;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceNoteAdapter owner;

    public VideoCompletionListener(VoiceNoteAdapter voiceNoteAdapter) {
        this.owner = voiceNoteAdapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VoiceNoteAdapter voiceNoteAdapter = this.owner;
        voiceNoteAdapter.stopPlayback();
    }
}
