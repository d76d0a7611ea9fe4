/*
 * Lists recovered audio files in a RecyclerView, showing each file's length and modification time,
 * and lets one row at a time play through a single static MediaPlayer. A tap on a row's play
 * button starts, pauses or resumes playback; playingPosition records which row is loaded and
 * currentHolder the view now bound to it. While the player runs, the Handler reposts a progress
 * message every 100 ms and handleMessage copies the player position into that holder's SeekBar,
 * while dragging the SeekBar seeks the player. Binding and recycling move currentHolder onto
 * whichever view shows the playing row, and release() resets it and drops the player.
 */
package app.gallery;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.DeletedContainerActivity;
import app.recover.deleted.DeletedFile;
import app.recover.monitor.SelectionListener;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.AudioViewHolder> implements Handler.Callback {
    public List<DeletedFile> items;
    public SelectionListener callBack;

    /**
     * Static, so one player is shared by every adapter instance; null when nothing is loaded. The
     * click handler releases the old player before startPlayback replaces it.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Message code for progress ticks, also the key that removeMessages uses to cancel pending
     * ticks.
     */
    public final int progressMessageWhat;
    /**
     * Adapter position of the row whose file is loaded in the player, or -1 when none is.
     */
    public int playingPosition = -1;
    public AudioViewHolder currentHolder;
    /**
     * Built with this adapter as its callback on the constructing thread's looper, so progress
     * ticks arrive in handleMessage on that thread.
     */
    public final Handler handler;

    public AudioListAdapter(List<DeletedFile> list, SelectionListener statusListener) {
        this.progressMessageWhat = 1845;
        this.handler = new Handler((Handler.Callback) this);
        this.items = list;
        this.callBack = statusListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_layout, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onViewRecycled(AudioViewHolder audioViewHolder) {
        // Only the view showing the playing row matters: it is reset while still current, so its
        // pending ticks are cancelled, and then detached so ticks stop touching a view that will
        // be reused. onBindViewHolder reattaches a view when that position is bound again.
        if (this.playingPosition == audioViewHolder.getAdapterPosition()) {
            resetHolder(this.currentHolder);
            this.currentHolder = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        // Other message codes are left for other handlers by returning false.
        if (what != this.progressMessageWhat) {
            return false;
        }
        try {
            AudioViewHolder audioViewHolder = this.currentHolder;
            // If currentHolder has been cleared, the resulting exception is caught and the tick is
            // still reposted below.
            audioViewHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // The tick reschedules itself every 100 ms until resetHolder or updateProgress removes it.
        this.handler.sendEmptyMessageDelayed(what, 100);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
        }, 1000);
        return true;
    }

    public void release() {
        AudioViewHolder audioViewHolder = this.currentHolder;
        if (audioViewHolder != null) {
            resetHolder(audioViewHolder);
        }
        MediaPlayer player = mediaPlayer;
        player.release();
        mediaPlayer = null;
        // -1 means no row is playing, so the next bind resets every row.
        this.playingPosition = -1;
    }

    public final void resetHolder(AudioViewHolder audioViewHolder) {
        try {
            // Pending ticks are cancelled only when the playing row's view is reset; resetting any
            // other view leaves the playing row's updates running.
            if (audioViewHolder == this.currentHolder) {
                this.handler.removeMessages(this.progressMessageWhat);
            }
            audioViewHolder.seekBar.setEnabled(false);
            audioViewHolder.seekBar.setProgress(0);
            audioViewHolder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(AudioViewHolder audioViewHolder, int position) {
        String durationText;
        // A separate short-lived player is prepared synchronously just to read the file's length;
        // the shared playback player is left untouched.
        MediaPlayer durationPlayer = new MediaPlayer();
        durationPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            if (!durationPlayer.isPlaying()) {
                durationPlayer.reset();
                durationPlayer.setDataSource(this.items.get(position).path);
                durationPlayer.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        TextView lengthView = audioViewHolder.lengthView;
        long duration = (long) durationPlayer.getDuration();
        // the player is only needed to read the duration
        durationPlayer.release();
        // Seconds are total seconds, not the remainder, so the else branch subtracts whole
        // minutes: 45000 ms gives "0:45", and 125000 ms gives 2 minutes, 125 seconds and "2:5",
        // with no zero padding.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        if (minutes == 0) {
            durationText = "0:" + seconds;
        } else if (seconds < 60) {
            durationText = "";
        } else {
            durationText = minutes + ":" + (seconds - (60 * minutes));
        }
        // The row shows a fixed "0:0/" elapsed part before the length, e.g. "0:0/2:5".
        lengthView.setText("0:0/" + durationText);
        TextView dateView = audioViewHolder.dateView;
        // The 12-hour pattern with an AM/PM marker shows only the time of day of lastModified, not
        // its date.
        String format = new SimpleDateFormat("hh:mm aa").format(new Date(this.items.get(position).lastModified));
        dateView.setText(format);
        // The view bound to the playing row becomes current and picks up the player's live
        // position; any other view is cleared, since it may be recycled from the row that was
        // playing.
        if (position == this.playingPosition) {
            this.currentHolder = audioViewHolder;
            updateProgress();
        } else {
            resetHolder(audioViewHolder);
        }
        try {
            // Selected items show the deletedCard overlay; it is hidden otherwise so recycled
            // views don't keep a stale selection.
            if (this.items.get(position).isSelected) {
                audioViewHolder.deletedCard.setVisibility(View.VISIBLE);
            } else {
                audioViewHolder.deletedCard.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The listeners capture the position as bound, so they get new values each time the view
        // is rebound.
        audioViewHolder.mainCard.setOnClickListener(new AudioItemClickListener(this, position, audioViewHolder, 0));
        audioViewHolder.mainCard.setOnLongClickListener(new AudioItemLongClickListener(this, position, audioViewHolder, 0));
    }

    /**
     * Requires currentHolder and mediaPlayer to be non-null. Setting the maximum to the duration
     * puts the bar in the same milliseconds as getCurrentPosition.
     */
    public final void updateProgress() {
        this.currentHolder.seekBar.setMax(mediaPlayer.getDuration());
        this.currentHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
        this.currentHolder.seekBar.setEnabled(true);
        // While playing, the first tick is scheduled and the pause icon shown; otherwise ticks are
        // cancelled and the play icon shown.
        if (mediaPlayer.isPlaying()) {
            this.handler.sendEmptyMessageDelayed(this.progressMessageWhat, 100);
            this.currentHolder.playButton.setImageResource(R.drawable.ic_baseline_pause_24);
            return;
        }
        this.handler.removeMessages(this.progressMessageWhat);
        this.currentHolder.playButton.setImageResource(R.drawable.ic_baseline_play_arrow_24);
    }

    public final String formatDuration(int durationMs) {
        String text;
        // Same conversion as in onBindViewHolder: 65000 ms gives "1:5", and 30000 ms gives "0:30".
        long minutes = TimeUnit.MILLISECONDS.toMinutes((long) durationMs);
        long seconds = TimeUnit.MILLISECONDS.toSeconds((long) durationMs);
        if (minutes == 0) {
            text = "0:" + seconds;
        } else if (seconds < 60) {
            return "";
        } else {
            text = minutes + ":" + (seconds - (60 * minutes));
        }
        return text;
    }

    /**
     * Each call replaces the static player with a new one without releasing the previous one, or
     * leaves it null if the file cannot be played; callers release it first when needed.
     */
    public static final void startPlayback(AudioListAdapter adapter, String path) {
        try {
            // A null adapter throws here, before any player is created, and passes out through the
            // Throwable branch.
            Objects.requireNonNull(adapter);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            // The completion listener is set before start so that the end of playback reaches
            // PlaybackCompletionListener.
            mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(adapter));
            mediaPlayer.start();
        } catch (IOException e) {
            // A file that cannot be opened or prepared plays nothing: its player is released and
            // no row is treated as playing.
            e.printStackTrace();
            // release() resets the current holder, releases the new player, nulls it and sets
            // playingPosition to -1, so the click handler then skips updateProgress.
            adapter.release();
        } catch (Throwable th) {
            // Anything else escapes unwrapped to the caller.
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is rethrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * An inner class, so it reads and changes the adapter's playingPosition and currentHolder
     * directly.
     */
    public final class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
        public ImageView playButton;
        public SeekBar seekBar;
        public final CardView deletedCard;
        public final TextView dateView;
        public final CardView mainCard;
        public final TextView lengthView;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek the player; the SeekBar updates from ticks report fromUser as
            // false, so they don't seek back into the player.
            if (fromUser) {
                MediaPlayer mediaPlayer = AudioListAdapter.mediaPlayer;
                mediaPlayer.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        public AudioViewHolder(View view) {
            super(view);
            View playIconView = view.findViewById(R.id.playIcon);
            this.playButton = (ImageView) playIconView;
            View mainCardView = view.findViewById(R.id.cardMain);
            this.mainCard = (CardView) mainCardView;
            View lengthTextView = view.findViewById(R.id.audioLength);
            this.lengthView = (TextView) lengthTextView;
            View deletedCardView = view.findViewById(R.id.cardDeleted);
            this.deletedCard = (CardView) deletedCardView;
            View dateTextView = view.findViewById(R.id.date);
            this.dateView = (TextView) dateTextView;
            this.playButton.setOnClickListener(this);
            View seekBarView = view.findViewById(R.id.seekBar);
            this.seekBar = (SeekBar) seekBarView;
            this.seekBar.setOnSeekBarChangeListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps on the play button are ignored while the activity is in selection mode.
            if (DeletedContainerActivity.isSelecting) {
                return;
            }
            // A second tap on the playing row toggles pause and resume on the same player.
            if (getAdapterPosition() == AudioListAdapter.this.playingPosition) {
                try {
                    if (AudioListAdapter.mediaPlayer.isPlaying()) {
                        MediaPlayer player = AudioListAdapter.mediaPlayer;
                        player.pause();
                    } else {
                        MediaPlayer player = AudioListAdapter.mediaPlayer;
                        player.start();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // If the player can't be paused or started, it is released and the same file
                    // is loaded again from its start.
                    if (AudioListAdapter.mediaPlayer != null) {
                        AudioListAdapter.mediaPlayer.release();
                    }
                    startPlayback(AudioListAdapter.this, String.valueOf(AudioListAdapter.this.items.get(AudioListAdapter.this.playingPosition).path));
                }
            } else {
                // A different row becomes the playing one: the old view is reset while still
                // current, so its ticks stop, and the old player is released before startPlayback
                // creates a new one.
                AudioListAdapter.this.playingPosition = getAdapterPosition();
                if (AudioListAdapter.mediaPlayer != null) {
                    AudioViewHolder holder = AudioListAdapter.this.currentHolder;
                    if (holder != null) {
                        AudioListAdapter.this.resetHolder(holder);
                    }
                    MediaPlayer player = AudioListAdapter.mediaPlayer;
                    player.release();
                }
                AudioListAdapter audioListAdapter = AudioListAdapter.this;
                audioListAdapter.currentHolder = this;
                startPlayback(audioListAdapter, String.valueOf(audioListAdapter.items.get(audioListAdapter.playingPosition).path));
            }
            // After a failed start the player is null, so the seek bar and icon keep the reset
            // state set by release().
            if (AudioListAdapter.mediaPlayer != null) {
                AudioListAdapter.this.updateProgress();
            }
        }
    }
}
