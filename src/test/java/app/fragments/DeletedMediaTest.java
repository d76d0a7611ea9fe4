package app.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import databinding.DeletedLayoutBinding;
import app.gallery.AudioListAdapter;
import app.gallery.VoiceNoteAdapter;
import app.recover.monitor.StatusFiles;
import com.app.recover.activities.DeletedContainerActivity;
import com.app.recover.activities.DisplayMediaActivity;
import com.app.recover.activities.ShowClickedActivity;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The kept media in its five tabs; viewing, sharing, deleting, playing, opening. */
@RunWith(RobolectricTestRunner.class)
public class DeletedMediaTest {
    /**
     * Ordered like the five tab buttons, so FILES[section - 1] is the one file each tab should
     * list. Each file's content is its own name.
     */
    private static final String[] FILES = {"IMG-1.jpg", "VID-1.mp4", "PTT-1.opus", "report.pdf", "AUD-1.mp3"};
    private Application app;
    private File kept;
    private DeletedContainerActivity activity;
    private DeletedParentFragment parent;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the roots it read first; each test has its own storage folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Creates the kept folder before it is read below and written into.
        StatusFiles.storageSetup.createDirectories(app);
        kept = app.getExternalFilesDir("/RecoverDeleted/Deleted");
        for (String name : FILES) {
            Files.write(new File(kept, name).toPath(), name.getBytes());
            // The device's codecs: each sound lasts three seconds.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(kept, name).getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // These are static, so a selection left by an earlier test would carry into this one.
        DeletedContainerActivity.selectedCount = 0;
        DeletedContainerActivity.isSelecting = false;
        Intent intent = new Intent(app, DeletedContainerActivity.class).putExtra("WHATSAPP_TYPE", "WhatsApp");
        activity = Robolectric.buildActivity(DeletedContainerActivity.class, intent).setup().get();
        // This shows the kept-media screen. The loop keeps the last DeletedParentFragment found.
        // If none is found, parent stays null and tab() fails.
        activity.binding.layoutDeleted.performClick();
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            parent = fragment instanceof DeletedParentFragment ? (DeletedParentFragment) fragment : parent;
        }
    }

    /**
     * Ten rounds of running the main looper and sleeping 30 ms, about 300 ms in all. This lets
     * work done off the main thread post its results back and have them run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
    }

    /** Taps the tab's button in the bottom row; returns its page, laid out. */
    private DeletedChildFragment tab(int section) throws InterruptedException {
        DeletedLayoutBinding row = parent.binding.deletedLayout;
        new View[]{row.llImages, row.llVideos, row.llVoice, row.llDocuments, row.llAudio}[section - 1].performClick();
        idle();
        for (Fragment page : parent.getChildFragmentManager().getFragments()) {
            if (page.requireArguments().getInt("section_number") == section) {
                // RecyclerView only creates rows during layout. Without this 480x800 pass,
                // findViewHolderForAdapterPosition returns null.
                page.requireView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                page.requireView().layout(0, 0, 480, 800);
                return (DeletedChildFragment) page;
            }
        }
        throw new AssertionError("no page " + section);
    }

    /**
     * Only the first row; the tests rely on each tab starting with one file.
     */
    private static View item(DeletedChildFragment page) {
        return page.binding.recyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void eachKindShowsInItsOwnTab() throws Exception {
        for (int section = 1; section <= 5; section++) {
            DeletedChildFragment page = tab(section);
            // Exactly one row per tab, so no file shows up under a second kind.
            assertEquals(1, page.binding.recyclerView.getAdapter().getItemCount());
            assertEquals(FILES[section - 1], page.arrList.get(0).name);
        }
    }

    @Test
    public void anImageIsViewedSharedWithItsTypeAndDeleted() throws Exception {
        item(tab(1)).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        DisplayMediaActivity viewer = Robolectric.buildActivity(DisplayMediaActivity.class, view).setup().get();
        assertEquals(View.VISIBLE, viewer.statusImage.getVisibility());
        viewer.shareImage.performClick();
        // Sharing starts a chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        // The stream goes through the app's FileProvider, whose authority is the package name plus
        // ".provider".
        assertEquals(app.getPackageName() + ".provider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        viewer.imageDelete.performClick();
        confirm();
        assertFalse(new File(kept, FILES[0]).exists());
        // Deleting from the viewer also closes it.
        assertTrue(viewer.isFinishing());

        item(tab(2)).performClick();
        viewer = Robolectric.buildActivity(DisplayMediaActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, viewer.videoView.getVisibility());
        assertEquals(View.GONE, viewer.statusImage.getVisibility());
    }

    @Test
    public void aVoiceNotePlaysAndADocumentOpens() throws Exception {
        DeletedChildFragment voice = tab(3);
        VoiceNoteAdapter.VoiceNoteViewHolder row = (VoiceNoteAdapter.VoiceNoteViewHolder) voice.binding.recyclerView.findViewHolderForAdapterPosition(0);
        row.playIcon.performClick();
        assertTrue(VoiceNoteAdapter.currentPlayer.isPlaying());
        // The seek bar's maximum is the 3000 ms duration registered in setUp.
        assertEquals(3000, row.seekBar.getMax());

        item(tab(4)).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        assertEquals(app.getPackageName() + ".provider", open.getData().getAuthority());
    }

    @Test
    public void aSoundGoneBeforeItsTapDoesNotPlay() throws Exception {
        VoiceNoteAdapter.VoiceNoteViewHolder voice = (VoiceNoteAdapter.VoiceNoteViewHolder) tab(3).binding.recyclerView.findViewHolderForAdapterPosition(0);
        // The error is registered after the row is shown, so listing still works and only the
        // playback attempt fails. No player is left behind.
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(kept, FILES[2]).getPath()), new IOException("gone"));
        voice.playIcon.performClick();
        assertNull(VoiceNoteAdapter.currentPlayer);
        AudioListAdapter.AudioViewHolder audio = (AudioListAdapter.AudioViewHolder) tab(5).binding.recyclerView.findViewHolderForAdapterPosition(0);
        ShadowMediaPlayer.addException(DataSource.toDataSource(new File(kept, FILES[4]).getPath()), new IOException("gone"));
        audio.playButton.performClick();
        assertNull(AudioListAdapter.mediaPlayer);
    }

    @Test
    public void aPausedSoundPlaysAgainAfterTheMediaScreensSoundEnded() throws Exception {
        View voice = ((VoiceNoteAdapter.VoiceNoteViewHolder) tab(3).binding.recyclerView.findViewHolderForAdapterPosition(0)).playIcon;
        // The first tap plays and the second pauses; the same happens for the audio row below.
        voice.performClick();
        voice.performClick();
        View audio = ((AudioListAdapter.AudioViewHolder) tab(5).binding.recyclerView.findViewHolderForAdapterPosition(0)).playButton;
        audio.performClick();
        audio.performClick();
        // The media screen that a chat's voice message opens plays both sounds to their end.
        DeletedParentFragment home = parent;
        parent = (DeletedParentFragment) Robolectric.buildActivity(ShowClickedActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.frameForFragments);
        ((VoiceNoteAdapter.VoiceNoteViewHolder) tab(3).binding.recyclerView.findViewHolderForAdapterPosition(0)).playIcon.performClick();
        // Four seconds runs past the three-second sound, so it ends and the shared static player
        // is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(VoiceNoteAdapter.currentPlayer);
        ((AudioListAdapter.AudioViewHolder) tab(5).binding.recyclerView.findViewHolderForAdapterPosition(0)).playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(AudioListAdapter.mediaPlayer);

        // Back on the first screen, the rows paused earlier must start playing again, not stay
        // paused.
        parent = home;
        ((VoiceNoteAdapter.VoiceNoteViewHolder) tab(3).binding.recyclerView.findViewHolderForAdapterPosition(0)).playIcon.performClick();
        assertTrue(VoiceNoteAdapter.currentPlayer.isPlaying());
        ((AudioListAdapter.AudioViewHolder) tab(5).binding.recyclerView.findViewHolderForAdapterPosition(0)).playButton.performClick();
        assertTrue(AudioListAdapter.mediaPlayer.isPlaying());
    }

    @Test
    public void selectAllThenDeleteEmptiesATab() throws Exception {
        // A second image, so selecting all covers two rows.
        Files.write(new File(kept, "IMG-2.png").toPath(), new byte[]{1});
        DeletedChildFragment page = tab(1);
        // The list may have been read in setUp, before IMG-2.png existed, so it is loaded again.
        page.childViewModel.loadFiles(activity, DeletedContainerActivity.whatsAppType);
        idle();
        item(page).performLongClick();
        assertEquals(View.VISIBLE, page.binding.rlDelete.getVisibility());
        page.binding.checkAll.performClick();
        page.binding.deleteImage.performClick();
        confirm();
        assertEquals(0, page.arrList.size());
        assertFalse(new File(kept, FILES[0]).exists());
        // Six files minus the two images leaves 4.
        assertEquals(4, kept.list().length);
        assertEquals(View.GONE, page.binding.rlDelete.getVisibility());
    }

    @Test
    public void aCancelledSelectionDeletesNothing() throws Exception {
        DeletedChildFragment page = tab(5);
        item(page).performLongClick();
        page.binding.checkAll.performClick();
        page.binding.deleteImage.performClick();
        // After these taps nothing is selected, so delete shows a toast instead of a dialog.
        assertEquals("Please Select First!", ShadowToast.getTextOfLatestToast());
        page.binding.crossImage.performClick();
        assertEquals(View.GONE, page.binding.rlDelete.getVisibility());
        // Leaving selection mode must not delete the file.
        assertTrue(new File(kept, FILES[4]).exists());
    }
}
