/*
 * Shows one recovered media file full screen, chosen by intent extras: a video plays in a
 * VideoView with playback controls, and anything else is loaded into an ImageView through Glide.
 * onCreate reads the path and media type, makes one of the two views visible, and hands the back,
 * save and share buttons listener objects that receive this activity. The lifecycle methods keep
 * the video position across pauses: onPause stores it in savedPosition, onResume seeks back to it
 * and restarts, and onStop releases the player.
 */
package com.app.recover.activities;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;
import com.bumptech.glide.Glide;

import app.purchase.AppPrefs;

import com.app.dispatch.BaseActivity;

import java.util.ArrayList;

import app.listeners.SaveMediaClickListener;
import app.listeners.ActionClickListener3;
import app.listeners.MessagesClickListener;

import app.recover.monitor.StatusFiles;

public final class SaveMediaActivity extends BaseActivity {
    public StatusFiles fileHelper;
    public ImageView statusImage, backImage;
    public String completePath, fileName;
    public ImageView saveImage, shareImage;
    public AppPrefs languagePrefs;
    public VideoView videoView;
    /**
     * Playback position in milliseconds, written by onPause and replayed by onResume; it starts at
     * 0, so a resume before any pause seeks to the beginning.
     */
    public int savedPosition;
    /**
     * Cleared by onResume each time the screen returns.
     */
    public boolean isPlaybackPaused;
    // Set by the share button so that one tap opens one chooser.
    public boolean isShareClicked;
    /**
     * Fallback for the EXTRA_MEDIA_INDEX extra when the intent carries none.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Activity created
     */
    @Override
    @SuppressLint("CommitPrefEdits")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_media);
        languagePrefs = new AppPrefs(this);

        try {
            fileHelper = new StatusFiles(this);
            statusImage = findViewById(R.id.imageStatus);
            saveImage = findViewById(R.id.imageSave);
            shareImage = findViewById(R.id.imageShare);
            videoView = findViewById(R.id.videoView);
            backImage = findViewById(R.id.imgBack);
            ImageView deleteImage = findViewById(R.id.imageDelete);

            // Hides the share button on API levels above Android 10 (Q); its click listener is
            // still attached further down.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                shareImage.setVisibility(View.GONE);
            }

            AppPrefs prefs = new AppPrefs(this);

            // Arabic points the back arrow the other way
            if ("ar".equals(prefs.getSelectedLanguage())) {
                backImage.setImageResource(R.drawable.ic_baseline_arrow_forward_24);

            } else {
                backImage.setImageResource(R.drawable.ic_baseline_keyboard_backspace_24);

            }

            backImage.setOnClickListener(new ActionClickListener3(this,1));

            // String.valueOf turns a missing extra into the text "null", so these fields hold that
            // text rather than a null reference when an extra is absent.
            fileName = String.valueOf(getIntent().getStringExtra("EXTRA_FILE_NAME"));
            completePath = String.valueOf(getIntent().getStringExtra("EXTRA_COMPLETE_PATH"));
            boolean isVideo = getIntent().getBooleanExtra("EXTRA_MEDIA_TYPE", false);
            int selectedIndex = getIntent().getIntExtra("EXTRA_MEDIA_INDEX", DEFAULT_INDEX);
            ArrayList<Parcelable> mediaList = getIntent().getParcelableArrayListExtra("EXTRA_ARRAY_LIST");
            // A list that is present but empty ends setup here, before either view is filled and
            // before the save and share buttons get listeners; a missing list does not stop setup.
            if (mediaList != null) {
                if (mediaList.size() == 0) {
                    return;
                }
            }
            // The media type extra defaults to false, so an intent without it is shown as an
            // image.
            if (isVideo) {
                if (statusImage != null) {
                    statusImage.setVisibility(View.GONE);
                }
                if (videoView != null) {
                    videoView.setVisibility(View.VISIBLE);
                }
                playVideo(completePath);
            } else {
                if (statusImage != null) {
                    statusImage.setVisibility(View.VISIBLE);
                }
                if (videoView != null) {
                    videoView.setVisibility(View.GONE);
                }
                if (statusImage != null) {
                    Glide.with(this).load(completePath).into(statusImage);
                }
            }

            saveImage.setOnClickListener(new SaveMediaClickListener(prefs, this));

            shareImage.setOnClickListener(new MessagesClickListener(this,1));

        } catch (NullPointerException e) {
            // A view missing from the layout raises the NullPointerException caught here; it is
            // logged and the remaining setup is skipped.
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (videoView != null) {
            // The position is read before pausing because onStop later calls stopPlayback, after
            // which the player no longer holds it.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        isPlaybackPaused = false;
        if (videoView != null) {
            videoView.seekTo(savedPosition);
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

    /**
     * Stops any current playback before loading the new URI and starting it, then attaches a new
     * MediaController anchored to the video view so the user gets play, pause and seek controls.
     */
    public final void playVideo(String path) {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        Uri parsedUri = Uri.parse(path);
        if (videoView != null) {
            videoView.setVideoURI(parsedUri);
        }
        if (videoView != null) {
            videoView.start();
        }
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
    }
}
