package app.gallery;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceNoteAdapter owner;

    public VideoCompletionListener(VoiceNoteAdapter voiceNoteAdapter) {
        this.owner = voiceNoteAdapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VoiceNoteAdapter voiceNoteAdapter = this.owner;
        Intrinsics.checkNotNullParameter(voiceNoteAdapter, "this$0");
        voiceNoteAdapter.stopPlayback();
    }
}
