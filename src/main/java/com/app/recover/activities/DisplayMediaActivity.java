/*
 * Full-screen viewer for one media file whose path, name and kind arrive as intent extras. A false
 * media-type extra shows the file as an image loaded with Glide; true hides the image and plays it
 * as a video with a media controller. Playback position is saved on pause and restored on resume,
 * playback stops on stop, and the back, share and delete icons get listeners built with this
 * activity and mode 1.
 */
package com.app.recover.activities;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import java.util.Objects;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;

import com.app.dispatch.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.ActionClickListener2;
import app.listeners.ClickDispatcher;
import app.recover.monitor.StatusFiles;

public final class DisplayMediaActivity extends BaseActivity {

    public VideoView videoView;
    public String completePath;
    /**
     * Video position in milliseconds, captured in onPause and sought back to in onResume.
     */
    public int playbackPosition;
    public ImageView backImage, statusImage, imageDelete, shareImage;
    /**
     * Set on the first back handling so repeated taps trigger onBackPressed only once; cleared
     * again in onResume.
     */
    public boolean backPressed;
    public boolean isSharing;
    public boolean isDialogShown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_display_media);

        // A NullPointerException anywhere in setup, such as from a missing view, is caught and
        // printed, leaving the screen only partly wired.
        try {

            SharedPreferences pref = getSharedPreferences("WhatsDeletedPref", MODE_PRIVATE);

            StatusFiles statusFiles = new StatusFiles(DisplayMediaActivity.this);

            statusImage = findViewById(R.id.imageStatus);
            imageDelete = findViewById(R.id.imageDelete);
            shareImage = findViewById(R.id.imageShare);
            videoView = findViewById(R.id.videoView);


            String fileName = getIntent().getStringExtra("EXTRA_FILE_NAME");
            completePath = getIntent().getStringExtra("EXTRA_COMPLETE_PATH");
            boolean mediaType = getIntent().getBooleanExtra("EXTRA_MEDIA_TYPE", false);


            backImage = findViewById(R.id.imgBack);



            // For the stored language "ar" the back icon uses the forward arrow; any other value,
            // including the default "en", uses the backspace arrow.
            String language = String.valueOf(pref.getString("SelectedLanguage", "en"));
            if (language.equals("ar")) {
                backImage.setImageResource(R.drawable.ic_baseline_arrow_forward_24);
            } else {
                backImage.setImageResource(R.drawable.ic_baseline_keyboard_backspace_24);

            }
            backImage.setOnClickListener(new ActionClickListener(this, 1));

            // The extra defaults to false, so an intent without it is treated as an image.
            if (!mediaType) {
                statusImage.setVisibility(View.VISIBLE);
                if (videoView != null) {
                    videoView.setVisibility(View.GONE);
                }
                Glide.with(DisplayMediaActivity.this)
                        .load(completePath)
                        .into(statusImage);
            } else {
                statusImage.setVisibility(View.GONE);
                if (videoView != null) {
                    videoView.setVisibility(View.VISIBLE);
                }
                playVideo();
            }

            shareImage.setOnClickListener(new ActionClickListener2(this, 1));
            imageDelete.setOnClickListener(new ClickDispatcher(this, 1));

        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    public static final int DEFAULT_MODE = 0;

    public static void handleBackPress(DisplayMediaActivity activity) {
        if (!activity.backPressed) {
            activity.backPressed = true;
            activity.onBackPressed();
        }
    }

    /**
     * Parses the stored path as a URI, starts playback, then attaches a controller anchored to the
     * video view; requireNonNull throws if the view is missing, which the catch block in onCreate
     * handles when called from there.
     */
    public final void playVideo() {

        Uri video = Uri.parse(completePath);
        if (videoView != null) {
            videoView.setVideoURI(video);
        }
        if (videoView != null) {
            videoView.start();
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        Objects.requireNonNull(videoView).setMediaController(mediaController);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();

        if (videoView != null) {
            playbackPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returning to the screen re-arms back handling and clears the sharing flag before
        // playback resumes at the saved position.
        backPressed = false;
        isSharing = false;
        if (videoView != null) {
            videoView.seekTo(playbackPosition);
            videoView.start();
        }
    }


    @Override
    public final void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }
}
