package com.app.recover.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.fragments.GalleryFragment;
import app.fragments.ImagesFragment;
import app.fragments.VideosFragment;
import app.purchase.AppPrefs;
import app.recover.monitor.StatusFiles;
import com.app.recover.TestHost;
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;

/** Status tabs, saving one status, the bulk-save paywall, deleting from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    private Application app;
    private File saver;
    /**
     * Kept so clear() can restore SDK_INT. onAndroid10 overwrites it in a static field that later
     * tests would otherwise inherit.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    /**
     * The device's external storage documents provider, as far as the app reads it: document ids
     * "primary:path" over the external storage, a document's children, and its contents.
     */
    public static final class StorageProvider extends ContentProvider {
        /**
         * Everything after the first colon is a path under external storage, so
         * "primary:Android/media" maps to <external>/Android/media. An id without a colon gives
         * indexOf -1, plus 1 is 0, so the whole id is the path.
         */
        private static File file(String id) {
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        @Override public boolean onCreate() { return true; }

        /**
         * A URI ending in "children" lists a folder. Any other URI describes the one document it
         * names.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getLastPathSegment().equals("children")) {
                for (String name : file(id).list()) {
                    // Child ids append "/name" to the parent id, so they keep the "primary:"
                    // prefix and map back through file().
                    cursor.newRow().add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, id + "/" + name);
                }
            } else {
                // Only the document id is filled. Other requested columns stay null.
                cursor.newRow().add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, id);
            }
            return cursor;
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "r" or "w" into open flags. Reads and writes
            // therefore reach the real file under external storage.
            return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void start() throws IOException {
        app = RuntimeEnvironment.getApplication();
        TestHost.startLibraries(app);
        // Static fields survive between tests in Robolectric's reused sandbox, so each is set back
        // to its starting value here.
        RecoverAppController.remoteConfig = null;
        RecoverAppController.adConfig = null;
        RecoverAppController.adsDisabled = false;
        RecoverAppController.valueX = 0;
        StatusSaverActivity.isOpening = false;
        StatusSaverActivity.isSelecting = false;
        StatusSaverActivity.selectedCount = 0;
        // One test turns this off. Every other test relies on it being on.
        StatusFiles.useMainDirectory = true;
        // Granting these up front lets the screens open without stopping at a permission request.
        shadowOf(app).grantPermissions(PermissionsActivity.requiredPermissions);
        // The system's external storage provider, as the picker's tree URIs name it.
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        info.packageName = "com.android.externalstorage";
        info.name = StorageProvider.class.getName();
        // DocumentsContract accepts an authority as a documents provider only if its provider
        // answers the PROVIDER_INTERFACE intent. That needs both this entry and the filter below.
        shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // create(info) binds this provider to the authority, so the content resolver routes tree
        // and document URIs to it.
        Robolectric.buildContentProvider(StorageProvider.class).create(info);
        // The messenger's statuses, two of each kind.
        File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Five files, but ".nomedia" is neither an image nor a video: the tabs expect two images
        // and two videos.
        for (String name : new String[] {"a.jpg", "b.jpg", "c.mp4", "d.mp4", ".nomedia"}) {
            // Each file holds its own name as bytes, so a saved copy can be checked against its
            // file name.
            Files.write(new File(statuses, name).toPath(), name.getBytes());
        }
        saver = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RecoverDeleted/StatusSaver");
    }

    @After
    public void clear() {
        System.clearProperty("remoteconfig.file");
        // Restores the version saved in sdk, whatever onAndroid10 set.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /** The device runs Android 10 from here on: the app then copies with file paths. */
    private static void onAndroid10() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
    }

    /**
     * Each round sleeps 20 ms of real time so background threads progress, then runs 50 ms of
     * main-looper work. After 100 rounds (about 2 s real, 5 s looper) the final assert fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the screen with Android/media granted earlier, as the device keeps it. */
    private StatusSaverActivity open() {
        // Flag 3 is read (1) plus write (2). The grant is recorded as persisted before the screen
        // is built.
        app.getContentResolver().takePersistableUriPermission(Uri.parse(StatusFiles.statusTreeUri), 3);
        return Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
    }

    /**
     * Returns the first attached fragment of the type. It fails the test if none is attached.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(StatusSaverActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static GalleryFragment gallery(StatusSaverActivity activity) {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Selecting the third tab commits a fragment transaction. Idling runs it before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return tab(activity, GalleryFragment.class);
    }

    private static RecyclerView grid(Fragment fragment) {
        // Every tab's grid uses this same view id.
        return fragment.requireView().findViewById(R.id.imagesRecycler);
    }

    private static View tile(Fragment fragment, int position) throws InterruptedException {
        RecyclerView grid = grid(fragment);
        // Items are bound only after the list loads off the main thread, so the holder may not
        // exist yet.
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void withoutTheGrantThePickerOpensOnAndroidMedia() {
        // Without a grant, the picker's initial URI is built from the primary storage volume, so
        // one is registered.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("emulated",
                Environment.getExternalStorageDirectory(), "Internal", UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).build());
        StatusSaverActivity activity = Robolectric.buildActivity(StatusSaverActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.llPager).getVisibility());
        activity.findViewById(R.id.btnPermission).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // "%3AAndroid%2Fmedia" is ":Android/media" URL-encoded.
        assertTrue(picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().endsWith("%3AAndroid%2Fmedia"));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(StatusFiles.statusTreeUri)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlPermission).getVisibility());
    }

    @Test
    public void statusesListInTheirTabs() throws InterruptedException {
        StatusSaverActivity activity = open();
        RecyclerView images = grid(tab(activity, ImagesFragment.class));
        RecyclerView videos = grid(tab(activity, VideosFragment.class));
        // Statuses load in the background. The counts are 2 and 2 from the five files written in
        // start().
        waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2
                && videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
        assertTrue(tab(activity, ImagesFragment.class).getImagesArr().get(1).name.endsWith(".jpg"));
        assertTrue(tab(activity, VideosFragment.class).getVideos().get(1).isVideo);
    }

    @Test
    public void withoutTheBusinessAppBothTabsEndEmptyOnAndroid10() throws InterruptedException {
        onAndroid10();
        StatusFiles.useMainDirectory = false;
        StatusSaverActivity activity = open();
        SwipeRefreshLayout images = tab(activity, ImagesFragment.class).requireView().findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshLayout videos = tab(activity, VideosFragment.class).requireView().findViewById(R.id.swipeRefreshLayout);
        // Waiting for the refresh to stop, not for a count: an empty result gives no count change
        // to wait for.
        waitFor(() -> !images.isRefreshing() && !videos.isRefreshing());
        assertEquals(0, tab(activity, ImagesFragment.class).getImagesArr().size());
        assertEquals(0, tab(activity, VideosFragment.class).getVideos().size());
    }

    @Test
    public void aSavedStatusShowsInTheGallery() throws Exception {
        TestHost.remoteConfig("{\"show_IAP_save_status\": true}");
        TestHost.networkAvailable(app);
        StatusSaverActivity activity = open();
        tile(tab(activity, ImagesFragment.class), 0).findViewById(R.id.image_thumbnail).performClick();
        Intent show = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(SaveMediaActivity.class, show).setup().get().findViewById(R.id.imageSave).performClick();
        // A free user is offered premium first; the status is saved all the same.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
        String name = show.getStringExtra("EXTRA_FILE_NAME");
        // Comparing against the name works because start() wrote each status's name as its
        // contents.
        assertEquals(name, new String(Files.readAllBytes(new File(saver, name).toPath())));
        GalleryFragment gallery = gallery(activity);
        // The gallery loads its files off the main thread.
        waitFor(() -> gallery.imagesArr != null && gallery.imagesArr.size() == 1);
        assertEquals(name, gallery.imagesArr.get(0).name);
    }

    @Test
    public void aSaveOnAFullStorageSavesNothingAndDoesNotCrash() throws Exception {
        // The storage is full: the saved copy cannot be written.
        saver.mkdirs();
        // Every write through this link goes to /dev/full, which fails each write with "no space
        // left on device".
        Files.createSymbolicLink(new File(saver, "a.jpg").toPath(), Paths.get("/dev/full"));
        File status = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses/a.jpg");
        Intent show = new Intent(app, SaveMediaActivity.class).putExtra("EXTRA_FILE_NAME", "a.jpg").putExtra("EXTRA_COMPLETE_PATH", status.getPath());
        // Through the storage framework, then on Android 10 with file channels.
        Robolectric.buildActivity(SaveMediaActivity.class, show).setup().get().findViewById(R.id.imageSave).performClick();
        // SDK_INT changes after setup, so only the save tap runs as Android 10.
        SaveMediaActivity screen = Robolectric.buildActivity(SaveMediaActivity.class, show).setup().get();
        onAndroid10();
        screen.findViewById(R.id.imageSave).performClick();
        // Null means no toast at all, neither "File Saved" nor an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theGalleryIsEmptyWithoutItsFolder() throws InterruptedException {
        StatusSaverActivity activity = open();
        // The user removed the saved statuses' folder.
        saver.delete();
        GalleryFragment gallery = gallery(activity);
        // Waiting on the empty view, since a size of 0 is also the value before loading.
        waitFor(() -> gallery.binding.noMediaContainer.getVisibility() == View.VISIBLE);
        assertEquals(0, gallery.imagesArr.size());
    }

    /** Selects the first tile of the tab and taps its save-all button. */
    private static void bulkSave(Fragment tab) throws InterruptedException {
        tile(tab, 0).findViewById(R.id.image_thumbnail).performLongClick();
        tab.requireView().findViewById(R.id.deleteImage).performClick();
    }

    @Test
    public void bulkSaveOpensThePaywallWhoseCrossReturnsUnlessPremium() throws InterruptedException {
        StatusSaverActivity activity = open();
        for (Fragment tab : new Fragment[] {tab(activity, ImagesFragment.class), tab(activity, VideosFragment.class)}) {
            bulkSave(tab);
            // getNextStartedActivity removes the intent it returns. The null check below therefore
            // sees only what the cross starts.
            Intent paywall = shadowOf(app).getNextStartedActivity();
            assertEquals(PremiumActivity.class.getName(), paywall.getComponent().getClassName());
            assertEquals(View.GONE, tab.requireView().findViewById(R.id.rlDelete).getVisibility());
            // its cross goes back to the status saver
            PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, paywall).setup().get();
            // Lets the paywall finish posted work before its cross is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            premium.findViewById(R.id.crossTwo).performClick();
            assertTrue(premium.isFinishing());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // Passes whether the folder is absent or empty.
        assertFalse(saver.exists() && saver.list().length > 0);
        // Bought: the app starts with ads off and the selections are saved.
        new AppPrefs(app).editor.putBoolean("isAppInPurchase", true).commit();
        app.onCreate();
        activity = open();
        bulkSave(tab(activity, ImagesFragment.class));
        // Each bulk save adds one file: 1 after the images tab, 2 after the videos tab.
        waitFor(() -> saver.list().length == 1);
        tab(activity, ImagesFragment.class).requireView().findViewById(R.id.crossBtn).performClick();
        bulkSave(tab(activity, VideosFragment.class));
        waitFor(() -> saver.list().length == 2);
        // The first video tile may be either file, since the listing order is not fixed.
        assertTrue(new File(saver, "c.mp4").exists() || new File(saver, "d.mp4").exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBulkSaveWithoutItsFolderEndsTheSelection() throws Exception {
        // The saver folders are links left to a removed folder: they cannot be made.
        for (String name : new String[] {"StatusSaver", "StatusSaverBusiness"}) {
            // A link to a missing relative target dangles. mkdirs then fails because the name is
            // taken but leads nowhere.
            Files.createSymbolicLink(new File(app.getExternalFilesDir("/RecoverDeleted"), name).toPath(), Paths.get("removed"));
        }
        new AppPrefs(app).editor.putBoolean("isAppInPurchase", true).commit();
        app.onCreate();
        ImagesFragment images = tab(open(), ImagesFragment.class);
        tile(images, 0).findViewById(R.id.image_thumbnail).performLongClick();
        // Switched after the long press, so only the save tap runs as Android 10.
        onAndroid10();
        images.requireView().findViewById(R.id.deleteImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, images.requireView().findViewById(R.id.rlDelete).getVisibility());
        assertFalse(saver.exists() && saver.list().length > 0);
    }

    @Test
    public void aSavedStatusDeletesFromTheGallery() throws Exception {
        saver.mkdirs();
        for (String name : new String[] {"a.jpg", "b.jpg"}) {
            Files.write(new File(saver, name).toPath(), name.getBytes());
        }
        GalleryFragment gallery = gallery(open());
        // This tile's view is held from before the delete, while the grid still shows two tiles.
        View second = tile(gallery, 1);
        tile(gallery, 0).performLongClick();
        // Read before deleting, since the list shrinks afterwards.
        String deleted = gallery.imagesArr.get(0).name;
        gallery.binding.deleteImage.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the deletion and the list update posted by the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(saver, deleted).exists());
        // Two files written, one deleted, one left.
        assertEquals(1, saver.list().length);
        assertEquals(1, gallery.imagesArr.size());
        assertEquals(View.GONE, gallery.binding.rlDelete.getVisibility());
        // A long press on the second tile as the grid closes up starts no selection.
        second.performLongClick();
        assertEquals(View.GONE, gallery.binding.rlDelete.getVisibility());
    }
}
