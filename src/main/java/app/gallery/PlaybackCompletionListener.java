/*
 * Calls the audio adapter's release() when a track finishes, so natural completion goes through
 * the same path that the long press uses to stop playback.
 */
package app.gallery;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioListAdapter owner;

    public PlaybackCompletionListener(AudioListAdapter audioListAdapter) {
        this.owner = audioListAdapter;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        AudioListAdapter audioListAdapter = this.owner;
        audioListAdapter.release();
    }
}
