/*
 * Lists recovered voice notes with their time and length, and plays one at a time through a single
 * static MediaPlayer shared by every instance. Tapping a row's play icon starts, pauses or
 * switches playback, and playingPosition and activeHolder mark which row owns the player;
 * stopPlayback clears both. While a note plays, updateProgressBar and handleMessage form a loop
 * that refreshes the active seek bar every 100 ms through the handler. The loop runs until
 * resetPlayback or a paused player removes the pending message. Dragging a seek bar seeks the
 * shared player.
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
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import app.recover.deleted.DeletedFile;
import app.recover.monitor.SelectionListener;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class VoiceNoteAdapter extends RecyclerView.Adapter implements Handler.Callback {

    /**
     * Recovered audio files, indexed by adapter position both when binding and when starting
     * playback.
     */
    public List<DeletedFile> items;
    /**
     * Posts the progress messages back to handleMessage on this adapter.
     */
    public final Handler handler;
    /**
     * Adapter position of the row whose file is loaded in currentPlayer, or -1 when there is none.
     */
    public int playingPosition;

    public SelectionListener callback;

    // Handler message that refreshes the seek bar of the playing item
    public final int progressMessageId;
    /**
     * Holder whose seek bar and icon follow currentPlayer; it moves to the newly bound holder when
     * the playing row is rebound, and is cleared when that row is recycled.
     */
    public VoiceNoteAdapter.VoiceNoteViewHolder activeHolder;
    /**
     * Static, so every adapter instance shares one player; it is null before the first playback
     * and after stopPlayback.
     */
    public static MediaPlayer currentPlayer;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.voice_note_layout, parent, false);
        return new VoiceNoteAdapter.VoiceNoteViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder boundHolder, int position) {
        VoiceNoteAdapter.VoiceNoteViewHolder viewHolder = (VoiceNoteAdapter.VoiceNoteViewHolder) boundHolder;
        final MediaPlayer mediaPlayer = new MediaPlayer();
        String text;
        long millis;
        long minutes;
        long second;
        TextView textView;
        Date date;
        // The pattern gives 12-hour time with an AM/PM marker, built from the file's lastModified
        // milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
        date = new Date(this.items.get(position).lastModified);
        text = simpleDateFormat.format(date);
        viewHolder.dateText.setText(text);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Prepares synchronously on the calling thread so getDuration is known at once; a file
        // that fails to open is only logged.
        try {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this.items.get(position).path);
                mediaPlayer.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        textView = viewHolder.durationText;
        millis = (long) mediaPlayer.getDuration();
        // The player is only used to read the duration
        mediaPlayer.release();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Same rule as formatTime: 45000 ms gives minutes 0 and seconds 45, so "0:45", while
        // 125000 ms gives minutes 2 and seconds 125, reduced to 5, so "2:5" with no zero padding.
        minutes = timeUnit.toMinutes(millis);
        second = timeUnit.toSeconds(millis);
        StringBuilder result = new StringBuilder();
        if (minutes == 0) {
            result.append("0:").append(second);
            text = result.toString();
        } else if (second < 60L) {
            text = "";
        } else {
            second -= minutes * 60L;
            result.append(minutes).append(":").append(second);
            text = result.toString();
        }
        // The label shows elapsed time fixed at "0:0" over the total, for example "0:0/0:45".
        textView.setText("0:0/" + text);
        // Rebinding the playing row hands activeHolder to this holder and restarts its progress
        // display; any other row is reset, which also stops the loop if this holder was the active
        // one.
        if (position == this.playingPosition) {
            activeHolder = viewHolder;
            updateProgressBar();
        } else {
            resetPlayback(viewHolder);
        }
        try {
            if (this.items.get(position).isSelected) {
                viewHolder.deletedBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deletedBadge.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The row card gets its own click and long-click listeners, separate from the play icon's
        // listener set in the holder.
        viewHolder.cardMain.setOnClickListener(new AudioItemClickListener(this, position, viewHolder, 1));
        viewHolder.cardMain.setOnLongClickListener(new AudioItemLongClickListener(this, position, viewHolder, 1));
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Only the progress message is handled; returning false for any other message lets the
        // handler deal with it.
        if (msg.what == this.progressMessageId) {
            try {
                VoiceNoteAdapter.VoiceNoteViewHolder holder = this.activeHolder;
                ProgressBar progressBar = holder.seekBar;
                MediaPlayer player = currentPlayer;
                // A null activeHolder or currentPlayer throws here and is only logged, yet the
                // message is still rescheduled below.
                progressBar.setProgress(player.getCurrentPosition());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }

            // Re-posting itself every 100 ms keeps the loop going until removeMessages is called
            // with this id.
            this.handler.sendEmptyMessageDelayed(this.progressMessageId, 100L);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {}, 1000L);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a row to its idle look: the seek bar disabled at 0 and the play icon shown.
     */
    public final void resetPlayback(VoiceNoteAdapter.VoiceNoteViewHolder holder) {
        try {
            // Stopping the loop only for the active holder means resetting some other row does not
            // halt the playing row's updates.
            if (holder == this.activeHolder) {
                this.handler.removeMessages(this.progressMessageId);
            }

            holder.seekBar.setEnabled(false);
            holder.seekBar.setProgress(0);
            ImageView playIcon = holder.playIcon;
            playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }

    /**
     * Syncs the active seek bar with currentPlayer: the maximum is the duration in ms and the
     * progress is the current position, so a 45000 ms note at 9000 ms sits at one fifth. If the
     * player is playing, it starts the 100 ms loop and shows pause; otherwise it stops the loop
     * and shows play. Both activeHolder and currentPlayer must be non-null.
     */
    public final void updateProgressBar() {
        VoiceNoteAdapter.VoiceNoteViewHolder holder = this.activeHolder;
        ProgressBar progressBar = holder.seekBar;
        MediaPlayer player = currentPlayer;
        progressBar.setMax(player.getDuration());
        holder = this.activeHolder;
        progressBar = holder.seekBar;
        player = currentPlayer;
        progressBar.setProgress(player.getCurrentPosition());
        holder = this.activeHolder;
        holder.seekBar.setEnabled(true);
        player = currentPlayer;
        if (player.isPlaying()) {
            this.handler.sendEmptyMessageDelayed(this.progressMessageId, 100L);
            holder = this.activeHolder;
            holder.playIcon.setImageResource(R.drawable.ic_baseline_pause_24);
        } else {
            this.handler.removeMessages(this.progressMessageId);
            holder = this.activeHolder;
            holder.playIcon.setImageResource(R.drawable.ic_baseline_play_arrow_24);
        }

    }

    /**
     * Replaces currentPlayer with a new, started player, or leaves it null if the file cannot be
     * played; the caller must release any previous one first, as onClick does.
     */
    public static final void startPlayback(VoiceNoteAdapter adapter, final String filePath) {

        try {
            Objects.requireNonNull(adapter);
            currentPlayer = new MediaPlayer();
            currentPlayer.reset();
            MediaPlayer player = currentPlayer;
            player.setDataSource(filePath);
            player = currentPlayer;
            player.prepare();
            player = currentPlayer;
            player.setOnCompletionListener(new VoiceNoteCompletionListener(adapter));
            player = currentPlayer;
            player.start();
        } catch (IOException e) {
            // A file that cannot be opened or prepared plays nothing: its player is released and
            // no row is treated as playing.
            e.printStackTrace();
            adapter.stopPlayback();
        } catch (Throwable thrown) {
            // Anything else escapes unwrapped to the caller.
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder recycledHolder) {
        VoiceNoteAdapter.VoiceNoteViewHolder holder = (VoiceNoteAdapter.VoiceNoteViewHolder) recycledHolder;
        int playingPosition = this.playingPosition;
        // Only the playing row's recycling matters here: its UI is reset and activeHolder cleared
        // so the loop stops touching a reused view, while the player itself keeps playing.
        if (playingPosition == holder.getAdapterPosition()) {
            this.resetPlayback(this.activeHolder);
            this.activeHolder = null;
        }

    }

    /**
     * Resets the active row if there is one, releases the shared player and marks no row as
     * playing; currentPlayer must be non-null when this is called, as it is on the failure path of
     * startPlayback.
     */
    public final void stopPlayback() {
        VoiceNoteAdapter.VoiceNoteViewHolder holder = this.activeHolder;
        if (holder != null) {
            this.resetPlayback(holder);
        }

        MediaPlayer player = currentPlayer;
        player.release();
        currentPlayer = null;
        this.playingPosition = -1;
    }

    /**
     * Turns milliseconds into minutes and leftover seconds: 65000 gives "1:5" and 30000 gives
     * "0:30", with seconds not zero-padded.
     */
    public final String formatTime(int millis) {
        long duration = (long) millis;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long minutes = timeUnit.toMinutes(duration);
        long seconds = timeUnit.toSeconds(duration);
        StringBuilder result = new StringBuilder();
        if (minutes == 0L) {
            result.append("0:").append(seconds);
        } else {
            if (seconds < 60L) {
                return "";
            }

            seconds -= minutes * 60L;
            result.append(minutes).append(":").append(seconds);
        }

        return result.toString();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public VoiceNoteAdapter(List<DeletedFile> items, final SelectionListener callBack) {
        super();
        this.items = items;
        this.callback = callBack;
        this.progressMessageId = 3698;
        this.playingPosition = -1;
        // A Handler built without an explicit Looper binds to the constructing thread's Looper, so
        // the adapter must be created on a thread that has one, such as the main thread.
        this.handler = new Handler(this);
    }

    /**
     * Holds the views of one voice-note row and handles its play icon taps and seek bar drags
     * against the adapter's shared player.
     */
    public final class VoiceNoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        public final CardView deletedBadge;

        public final TextView dateText;

        public ImageView playIcon;

        public SeekBar seekBar;

        public final CardView cardMain;

        public final TextView durationText;

        public VoiceNoteViewHolder(View itemView) {
            super(itemView);
            View view = itemView.findViewById(R.id.playIcon);
            this.playIcon = (ImageView) view;
            view = itemView.findViewById(R.id.cardMain);
            this.cardMain = (CardView) view;
            view = itemView.findViewById(R.id.audioLength);
            this.durationText = (TextView) view;
            view = itemView.findViewById(R.id.cardDeleted);
            this.deletedBadge = (CardView) view;
            view = itemView.findViewById(R.id.date);
            this.dateText = (TextView) view;
            // Play taps go to this holder's onClick, while the row card's listeners are set at
            // bind time.
            this.playIcon.setOnClickListener(this);
            view = itemView.findViewById(R.id.seekBar);
            this.seekBar = (SeekBar) view;
            this.seekBar.setOnSeekBarChangeListener(this);
        }

        @Override
        public final void onClick(View view) {
            if (DeletedContainerActivity.isSelecting) {
                return;
            }
            MediaPlayer player;
            // Tapping the row that owns the player toggles pause and play; if the player is in an
            // unusable state, the error path releases it and reloads the same file from the start.
            if (this.getAdapterPosition() == VoiceNoteAdapter.this.playingPosition) {
                try {
                    player = VoiceNoteAdapter.currentPlayer;
                    if (player.isPlaying()) {
                        player = VoiceNoteAdapter.currentPlayer;
                        player.pause();
                    } else {
                        player = VoiceNoteAdapter.currentPlayer;
                        player.start();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    if (VoiceNoteAdapter.currentPlayer != null) {
                        VoiceNoteAdapter.currentPlayer.release();
                    }
                    VoiceNoteAdapter adapter = VoiceNoteAdapter.this;
                    String path = String.valueOf(adapter.items.get(adapter.playingPosition).path);
                    VoiceNoteAdapter.startPlayback(adapter, path);
                }
            } else {
                // Switching rows: the new position is recorded first, then the old row's UI is
                // reset and the old player released before startPlayback replaces currentPlayer,
                // as its contract requires.
                VoiceNoteAdapter.this.playingPosition = this.getAdapterPosition();
                if (VoiceNoteAdapter.currentPlayer != null) {
                    VoiceNoteAdapter previous = VoiceNoteAdapter.this;
                    VoiceNoteAdapter.VoiceNoteViewHolder previousHolder = previous.activeHolder;
                    if (previousHolder != null) {
                        previous.resetPlayback(previousHolder);
                    }
                    player = VoiceNoteAdapter.currentPlayer;
                    player.release();
                }

                VoiceNoteAdapter adapter = VoiceNoteAdapter.this;
                // This holder becomes active before playback starts, so updateProgressBar below
                // drives its seek bar.
                adapter.activeHolder = this;
                String path = String.valueOf(adapter.items.get(adapter.playingPosition).path);
                VoiceNoteAdapter.startPlayback(adapter, path);
            }

            // If startPlayback failed, stopPlayback left currentPlayer null, so there is nothing
            // to sync.
            if (VoiceNoteAdapter.currentPlayer != null) {
                VoiceNoteAdapter.this.updateProgressBar();
            }
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek; the setProgress calls from the progress loop also fire this
            // callback and must not seek.
            if (fromUser) {
                MediaPlayer player = VoiceNoteAdapter.currentPlayer;
                player.seekTo(progress);
            }

        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
        }

    }


}
