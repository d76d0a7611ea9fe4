package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileObserver;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.DocumentsContract;
import android.service.notification.StatusBarNotification;

import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import app.recover.files.WhatsAppPaths;
import app.recover.monitor.AllFilesObserver;
import app.recover.monitor.RecursiveFileObserver;
import app.recover.monitor.StatusFiles;
import com.app.recover.activities.MainActivity;
import com.app.recover.classes.FileObserverService;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/** Media the messenger deletes is kept in the app's folders. */
@RunWith(RobolectricTestRunner.class)
public class MediaWatchTest {
    private Application app;
    private WhatsAppNotificationListener listener;

    /** The system's external storage documents: ids "primary:path/under/storage", children in name order. */
    public static class ExternalStorageDocuments extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File file = file(uri);
            // A URI ending in "/children" lists a folder's entries; any other URI returns the
            // document itself as one row.
            File[] rows = uri.getPath().endsWith("/children") ? file.listFiles() : new File[]{file};
            // listFiles gives null for a missing folder or a plain file; the answer is then an
            // empty cursor.
            rows = rows == null ? new File[0] : rows;
            Arrays.sort(rows);
            for (File row : rows) {
                List<Object> values = new ArrayList<>();
                for (String column : projection) {
                    // Any column other than size, modified time and name gets the document id. The
                    // "+ 1" drops the separator after the root, so "<root>/WhatsApp/a.jpg" becomes
                    // "primary:WhatsApp/a.jpg".
                    values.add(column.equals("_size") ? (Object) row.length() : column.equals("last_modified") ? (Object) row.lastModified()
                            : column.equals("_display_name") ? row.getName()
                            : "primary:" + row.getPath().substring(WhatsAppPaths.storageRoot.length() + 1));
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // A file that is already gone throws FileNotFoundException here.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        private static File file(Uri uri) {
            // Reverses the id built in query: "primary:WhatsApp/a.jpg" maps to
            // "<root>/WhatsApp/a.jpg".
            return new File(WhatsAppPaths.storageRoot, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StatusFiles.storageSetup.createDirectories(app);
        // Registered before the listener is built, so it is already in place when the listener
        // reads documents.
        Robolectric.setupContentProvider(ExternalStorageDocuments.class, "com.android.externalstorage.documents");
        listener = Robolectric.buildService(WhatsAppNotificationListener.class).create().get();
    }

    /** The messenger posts a media message; returns the observer the listener set on its folder. */
    private FileObserver announce(String messenger, String text, String folder) throws Exception {
        Notification notification = new Notification.Builder(app, "chats").setContentTitle("Ann").setContentText(text).build();
        // The messenger name is both package names; the package decides whose folders get watched.
        listener.onNotificationPosted(new StatusBarNotification(messenger, messenger, 7, null, 1000, 0, 0,
                notification, Process.myUserHandle(), System.currentTimeMillis()));
        // The listener sets its observers off this thread. This polls for up to 100 × 50 ms = 5 s,
        // and the method returns null if none appears.
        for (int i = 0; i < 100 && !listener.mediaObservers.containsKey(folder); i++) {
            Thread.sleep(50);
        }
        return listener.mediaObservers.get(folder);
    }

    private static File waitFor(File file) throws InterruptedException {
        for (int i = 0; i < 100 && !file.exists(); i++) {
            Thread.sleep(50);
        }
        return file;
    }

    /** Waits until the observer's copies have ended (or five seconds). */
    private static void copiesDone(RecursiveFileObserver observer) throws InterruptedException {
        // Copies run as children of the observer's scope job; when no child is left, every copy
        // has ended.
        Job scope = JobKt.getJob(observer.scope.getCoroutineContext());
        for (int i = 0; i < 100 && scope.getChildren().iterator().hasNext(); i++) {
            Thread.sleep(50);
        }
    }

    /** The titles of the posted notices, once the expected ones are there (or after five seconds). */
    private List<String> notices(List<String> expected) throws InterruptedException {
        List<String> titles = new ArrayList<>();
        // The list is rebuilt on every round. After 5 s the method returns whatever has been
        // posted, and the caller's assert reports what is missing.
        for (int i = 0; i < 100 && !titles.containsAll(expected); i++) {
            Thread.sleep(50);
            titles.clear();
            for (Notification posted : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                titles.add(posted.extras.getString(Notification.EXTRA_TITLE));
            }
        }
        return titles;
    }

    @Test
    public void deletedMediaIsKeptInTheAppsFolder() throws Exception {
        String media = WhatsAppPaths.instance.getMediaDir();
        // Each row: notification text, folder under the media dir, file name, start of the
        // expected notice title.
        String[][] kinds = {
                {"\ud83d\udcf7 Photo", "WhatsApp Images/", "IMG-1.jpg", "Image"},
                {"\ud83c\udfa5 Video", "WhatsApp Video/", "VID-1.mp4", "Video"},
                {"\ud83c\udfb5 Audio", "WhatsApp Audio/", "AUD-1.mp3", "Audio"},
                {"\ud83d\udcc4 report.pdf", "WhatsApp Documents/", "report.pdf", "Document"},
                {"\ud83c\udfa4 Voice message (0:03)", "WhatsApp Voice Notes/202450/", "PTT-1.opus", "Voice Note"}};
        new File(media, kinds[0][1]).mkdirs();
        new File(media, kinds[4][1]).mkdirs();
        File kept = app.getExternalFilesDir("/RecoverDeleted/Deleted");
        List<String> expected = new ArrayList<>();
        for (String[] kind : kinds) {
            FileObserver observer = announce("com.whatsapp", kind[0], kind[1]);
            File file = new File(media + kind[1], kind[2]);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), kind[2].getBytes());
            // Events are fed by hand with a name relative to the watched folder; MOVED_TO copies
            // the file.
            observer.onEvent(FileObserver.MOVED_TO, kind[2]);
            assertEquals(kind[2], new String(Files.readAllBytes(waitFor(new File(kept, kind[2])).toPath())));
            assertTrue(file.delete());
            // The DELETE comes after the file is really gone, and it yields a "<kind> deleted"
            // notice.
            observer.onEvent(FileObserver.DELETE, kind[2]);
            expected.add(kind[3] + " deleted");
        }
        assertTrue(notices(expected).containsAll(expected));
    }

    @Test
    public void businessMediaIsKeptApartAndNomediaIsNotKept() throws Exception {
        File images = new File(WhatsAppPaths.instance.getBusinessMediaDir(), "WhatsApp Business Images");
        images.mkdirs();
        FileObserver observer = announce("com.whatsapp.w4b", "\ud83d\udcf7 Photo", "WhatsApp Business Images/");
        for (String name : new String[]{".nomedia", "IMG-B.jpg"}) {
            Files.write(new File(images, name).toPath(), name.getBytes());
            observer.onEvent(FileObserver.MOVED_TO, name);
        }
        File business = app.getExternalFilesDir("/RecoverDeleted/DeletedBusiness");
        assertTrue(waitFor(new File(business, "IMG-B.jpg")).exists());
        // .nomedia is never kept, and Business media goes only to DeletedBusiness.
        assertFalse(new File(business, ".nomedia").exists());
        assertFalse(new File(app.getExternalFilesDir("/RecoverDeleted/Deleted"), "IMG-B.jpg").exists());
    }

    @Test
    public void anAnnouncedPhotoKeepsTheNewestInItsFolder() throws Exception {
        File images = new File(WhatsAppPaths.instance.getMediaDir(), "WhatsApp Images");
        images.mkdirs();
        for (String name : new String[]{"IMG-5.jpg", "IMG-4.jpg"}) {
            Files.write(new File(images, name).toPath(), name.getBytes());
        }
        // The older photo's name sorts last.
        new File(images, "IMG-5.jpg").setLastModified(System.currentTimeMillis() - 60000);
        // No event is sent; the announcement alone keeps the newest file by modified time, not by
        // name.
        announce("com.whatsapp", "\ud83d\udcf7 Photo", "WhatsApp Images/");
        File kept = app.getExternalFilesDir("/RecoverDeleted/Deleted");
        assertTrue(waitFor(new File(kept, "IMG-4.jpg")).exists());
        assertFalse(new File(kept, "IMG-5.jpg").exists());
    }

    @Test
    public void theMediaTreeObserverKeepsMovedMediaButNotStatuses() throws Exception {
        // Events carry device paths, while the files themselves live under storageRoot, where the
        // provider above serves them.
        String device = "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/";
        RecursiveFileObserver observer = new RecursiveFileObserver(listener, device);
        File media = new File(WhatsAppPaths.storageRoot, "Android/media/com.whatsapp/WhatsApp/Media");
        String[] names = {"WhatsApp Images/IMG-3.jpg", ".Statuses/ST-1.jpg"};
        for (String name : names) {
            new File(media, name).getParentFile().mkdirs();
            Files.write(new File(media, name).toPath(), name.getBytes());
            // This observer gets full paths, not names relative to a folder.
            observer.onEvent(FileObserver.MOVED_TO, device + name);
        }
        File kept = app.getExternalFilesDir("/RecoverDeleted/Deleted");
        assertTrue(waitFor(new File(kept, "IMG-3.jpg")).exists());
        for (String name : names) {
            assertTrue(new File(media, name).delete());
            observer.onEvent(FileObserver.DELETE, device + name);
        }
        // Exactly one notice: deleting a status file posts none and keeps no copy.
        assertEquals(Arrays.asList("Image deleted"), notices(Arrays.asList("Image deleted")));
        assertFalse(new File(kept, "ST-1.jpg").exists());
    }

    @Test
    public void eachMediaTreeKeepsItsOwnAppsMediaAndAFailedCopyStopsNoLaterEvent() throws Exception {
        String device = "/storage/emulated/0/Android/media/com.whatsapp";
        // The Business app posted last; the WhatsApp tree still keeps WhatsApp's media.
        WhatsAppNotificationListener.isWhatsApp = false;
        File image = new File(WhatsAppPaths.storageRoot, "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images/IMG-5.jpg");
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), image.getName().getBytes());
        new RecursiveFileObserver(listener, device + "/WhatsApp/Media/").onEvent(FileObserver.MOVED_TO, device + "/WhatsApp/Media/WhatsApp Images/IMG-5.jpg");
        assertTrue(waitFor(new File(app.getExternalFilesDir("/RecoverDeleted/Deleted"), "IMG-5.jpg")).exists());
        // A Business image gone before its copy: the tree's later events still run.
        String business = device + ".w4b/WhatsApp Business/Media/WhatsApp Business Images/";
        RecursiveFileObserver observer = new RecursiveFileObserver(listener, device + ".w4b/WhatsApp Business/Media/");
        // IMG-6 was never written, so its copy fails. Waiting for the copy to end makes sure the
        // DELETE is handled after that failure.
        observer.onEvent(FileObserver.MOVED_TO, business + "IMG-6.jpg");
        copiesDone(observer);
        observer.onEvent(FileObserver.DELETE, business + "IMG-7.jpg");
        assertEquals(Arrays.asList("Image deleted"), notices(Arrays.asList("Image deleted")));
    }

    @Test
    public void onAndroid10AFailedCopyStopsNoLaterEvent() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // Restored in finally so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            // An image gone before its copy, read straight from its path.
            String images = WhatsAppPaths.storageRoot + "/WhatsApp/Media/WhatsApp Images/";
            RecursiveFileObserver observer = new RecursiveFileObserver(listener, WhatsAppPaths.storageRoot + "/WhatsApp/Media/");
            observer.onEvent(FileObserver.MOVED_TO, images + "IMG-8.jpg");
            copiesDone(observer);
            observer.onEvent(FileObserver.DELETE, images + "IMG-9.jpg");
            assertEquals(Arrays.asList("Image deleted"), notices(Arrays.asList("Image deleted")));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void aBusinessVoiceNoteIsKeptFromItsDatedFolder() throws Exception {
        File folder = new File(WhatsAppPaths.instance.getBusinessMediaDir() + WhatsAppPaths.businessVoiceNotesDir, "202450");
        folder.mkdirs();
        Files.write(new File(folder, "PTT-B.opus").toPath(), "PTT-B.opus".getBytes());
        // The observer that MediaScanTask sets on the newest voice notes folder of the Business app.
        new AllFilesObserver(listener, folder.getPath()).onEvent(FileObserver.MOVED_TO, "PTT-B.opus");
        File kept = new File(app.getExternalFilesDir("/RecoverDeleted/DeletedBusiness"), "PTT-B.opus");
        assertEquals("PTT-B.opus", new String(Files.readAllBytes(waitFor(kept).toPath())));
    }

    @Test
    public void theHomeScreenStartsOneWatchServiceAndTheWorker() throws Exception {
        // Starts androidx startup, so WorkManager is initialised before the activity schedules
        // work.
        Robolectric.buildContentProvider(InitializationProvider.class).create(app.getPackageName() + ".androidx-startup");
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FileObserverService.class.getName(), service.getComponent().getClassName());
        // Unique work: exactly one entry under this name.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("PeriodicTimeWorker").get().size());
        ServiceController<FileObserverService> controller = Robolectric.buildService(FileObserverService.class, service).create().startCommand(0, 1);
        Job timer = controller.get().tickTimer.timer;
        // A second start command must reuse the running timer, not start another.
        controller.startCommand(0, 2);
        assertSame(timer, controller.get().tickTimer.timer);
        assertTrue(timer.isActive());
        // Stops the timer so it does not outlive the test.
        timer.cancel(null);
    }
}
