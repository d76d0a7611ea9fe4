/*
 * Runs one of two deferred jobs chosen at construction. Type 0 forwards a result code and payload
 * to a profile installer diagnostics callback. Type 1 reacts to a file observer event for a
 * watched folder: most events are only logged under the observer's tag. MOVED_TO and DELETE copy
 * the named file into the app's external RecoverDeleted folder, under Deleted or DeletedBusiness
 * depending on whether the watched path contains WhatsApp Business/. MOVED_TO reads from the
 * watched folder directly up to Android 10 and through a storage access framework URI later, while
 * DELETE always copies from the app's own AllMedia folder. Failures are logged, not rethrown.
 */
package app.recover.tasks;

import android.os.Build;
import android.os.FileObserver;
import android.util.Log;


import kotlin.jvm.internal.Intrinsics;

import files.FileCopier;

import java.io.File;

import app.recover.monitor.AllFilesObserver;
import com.app.recover.storage.SafFileCopier;
import kotlin.text.StringsKt;

public final class FileEventTask implements Runnable {

    public final int type;
    /**
     * Result code for type 0, or the FileObserver event value for type 1.
     */
    public final int event;
    public final Object owner;
    /**
     * Payload of any type for type 0; for type 1 it must be the String file name relative to the
     * watched folder, because run casts it.
     */
    public final Object fileName;

    /**
     * Builds a type 0 task; data is passed on untouched as the second argument of the holder's onResultReceived
     * call.
     */
    public FileEventTask(androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback owner, int event, Object data) {
        this.type = 0;
        this.owner = owner;
        this.event = event;
        this.fileName = data;
    }

    /**
     * Builds a type 1 task for an event the observer reported about fileName; any type other than
     * 0 takes the file branch of run.
     */
    public FileEventTask(int event, AllFilesObserver observer, String fileName) {
        this.type = 1;
        this.event = event;
        this.owner = observer;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                final androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback holder = (androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback) this.owner;
                final int code = this.event;
                final Object data = this.fileName;
                holder.onResultReceived(code, data);
                return;
            default:
                final int event = this.event;
                final AllFilesObserver observer = (AllFilesObserver) this.owner;
                final String fileName = (String) this.fileName;
                // Events are matched exactly, so a value that combines several bits, or carries
                // extra flag bits, matches no case and is dropped by the default branch.
                switch (event) {
                    case FileObserver.ACCESS:
                        Log.e(observer.tag, "ACCESS");
                        return;
                    case FileObserver.MODIFY:
                        Log.e(observer.tag, "MODIFY");
                        return;
                    case FileObserver.ATTRIB:
                        Log.e(observer.tag, "ATTRIB");
                        return;
                    case FileObserver.CLOSE_WRITE:
                        Log.e(observer.tag, "CLOSE_WRITE");
                        return;
                    case FileObserver.MOVED_FROM:
                        Log.e(observer.tag, "MOVED_FROM");
                        return;
                    // MOVED_TO on the watched folder is where a file is copied out, choosing the
                    // WhatsApp or business destination by the app whose folder is watched.
                    case FileObserver.MOVED_TO:
                        Log.e(observer.tag, "MOVED_To:" + fileName);
                        try {
                            // The test is case sensitive, and any path without the WhatsApp
                            // Business/ segment is handled as plain WhatsApp.
                            if (!StringsKt.contains(observer.path, "WhatsApp Business/", false)) {
                                // Up to API 29 (Android 10) the watched folder is read with plain
                                // file paths; newer versions go through a content URI instead.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    String sourcePath = observer.path + File.separator + fileName;
                                    File sourceFile = new File(sourcePath);
                                    // getExternalFilesDir can return null when shared storage is
                                    // unavailable; checkNotNull then throws NullPointerException,
                                    // which the outer RuntimeException catch logs.
                                    File externalFilesDir = observer.context.getExternalFilesDir("/RecoverDeleted");
                                    Intrinsics.checkNotNull(externalFilesDir);
                                    String destPath = externalFilesDir.getAbsolutePath() + "/Deleted/" + fileName;
                                    File destFile = new File(destPath);
                                    Log.e(observer.tag, "PathRec Source " + sourceFile);
                                    FileCopier.copy(sourceFile, destFile);
                                } else {
                                    String notesPath = observer.path;
                                    Intrinsics.checkNotNull(notesPath);
                                    // Takes the text after the first Notes/ and adds an encoded
                                    // slash: a path ending Voice Notes/abc splits into a head and
                                    // abc, giving abc%2F. With no Notes/ in the path, get(1)
                                    // throws before the inner try, so the outer catch logs it.
                                    String subFolder = StringsKt.split(notesPath, new String[]{"Notes/"}, false, 0).get(1) + "%2F";
                                    Intrinsics.checkNotNull(fileName);
                                    // Only spaces are percent-encoded, so a name such as a b.opus
                                    // becomes a%20b.opus while other characters go into the URI
                                    // unchanged.
                                    String encodedFileName = StringsKt.replace(fileName, " ", "%20", false);
                                    try {
                                        // The document URI is the fixed media tree prefix plus the
                                        // subfolder and encoded name; the raw file name and the
                                        // Deleted folder label go as separate arguments.
                                        SafFileCopier.Companion
                                                .copyFile(observer.context,
                                                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2FWhatsApp%20Voice%20Notes%2F"
                                                                + subFolder + encodedFileName,
                                                        fileName,
                                                        "Deleted");
                                        return;
                                    } catch (Exception exception) {
                                        Log.e("saved_", "Exception :" + exception.getMessage());
                                    }
                                }
                            } else {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                                    String sourcePath = observer.path + File.separator + fileName;
                                    File sourceFile = new File(sourcePath);
                                    File externalFilesDir = observer.context.getExternalFilesDir("/RecoverDeleted");
                                    Intrinsics.checkNotNull(externalFilesDir);
                                    // Business files go to DeletedBusiness, kept apart from plain
                                    // WhatsApp copies that may share a name.
                                    String destPath = externalFilesDir.getAbsolutePath() + "/DeletedBusiness/" + fileName;
                                    FileCopier.copy(sourceFile, new File(destPath));
                                    Log.e(observer.tag, "" + fileName);
                                } else {
                                    try {
                                        // The newest voice notes subfolder, as for WhatsApp above.
                                        String subFolder = StringsKt.split(observer.path, new String[]{"Notes/"}, false, 0).get(1) + "%2F";
                                        Intrinsics.checkNotNull(fileName);
                                        String encodedFileName = StringsKt.replace(fileName, " ", "%20", false);
                                        SafFileCopier.Companion
                                                .copyFile(observer.context,
                                                        "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2FWhatsApp%20Business%20Voice%20Notes%2F"
                                                                + subFolder + encodedFileName,
                                                        fileName,
                                                        "DeletedBusiness");
                                        return;
                                    } catch (Exception exception) {
                                        Log.e("saved_", "Exception :" + exception.getMessage());
                                    }
                                }
                            }
                        } catch (RuntimeException exception) {
                            Log.e(observer.tag, exception.toString());
                        }
                        return;
                    case FileObserver.CREATE:
                        Log.e(observer.tag, "CREATE:   " + fileName);
                        return;
                    // The removed file is restored from the app's own AllMedia copy, which must
                    // have been made earlier under the same name.
                    case FileObserver.DELETE:
                        try {
                            // As in MOVED_TO, a null external directory makes checkNotNull throw
                            // inside the try, and the failure is only logged.
                            File mediaDir = observer.context.getExternalFilesDir("/RecoverDeleted");
                            Intrinsics.checkNotNull(mediaDir);
                            File source = new File(mediaDir.getAbsolutePath() + "/AllMedia/" + fileName);
                            File destination;
                            // The destination follows the same WhatsApp Business/ test as
                            // MOVED_TO, but the source is always the AllMedia copy and the same
                            // file copy runs on every Android version.
                            if (!StringsKt.contains(observer.path, "WhatsApp Business/", false)) {
                                File deletedDir = observer.context.getExternalFilesDir("/RecoverDeleted");
                                Intrinsics.checkNotNull(deletedDir);
                                String path = deletedDir.getAbsolutePath() + "/Deleted/" + fileName;
                                destination = new File(path);
                            } else {
                                File businessDir = observer.context.getExternalFilesDir("/RecoverDeleted");
                                Intrinsics.checkNotNull(businessDir);
                                final String destPath = businessDir.getAbsolutePath() + "/DeletedBusiness/" + fileName;
                                destination = new File(destPath);
                            }
                            // Any exception thrown by the copy is caught below and logged, and
                            // nothing is retried.
                            FileCopier.copy(source, destination);
                            Log.e(observer.tag, " Deleted  " + destination);
                        } catch (Exception exception) {
                            Log.e(observer.tag, exception.toString());
                        }
                        return;
                    case FileObserver.MOVE_SELF:
                        Log.e(observer.tag, "MOVE_SELF");
                        return;
                    default:
                        return;
                }
        }
    }
}
