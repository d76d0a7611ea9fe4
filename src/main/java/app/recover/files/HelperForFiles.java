/*
 * Copies media from a watched source folder into the app's external files area and supports the
 * observers that start those copies. copyFile does the copy, reading through a document-tree
 * content URI on Android 11 and later and through file channels below that. recoverFiles calls
 * copyFile directly below Android 11 and starts a LatestFileTask thread from Android 11 on.
 * getPathFromUri turns a content URI into a local path, copying the data into the private files
 * folder on Android 10 and later. findFirstFolder and getFolderName cache a subfolder name in the
 * static fields of WhatsAppPaths, and createFileObserver builds the FileEventObserver that reacts
 * to folder events.
 */
package app.recover.files;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileObserver;
import android.util.Log;


import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Collections;



import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

public final class HelperForFiles {
    public static final HelperForFiles instance = new HelperForFiles();
    /**
     * FileEventObserver launches its deletion notices in this scope, on the Default dispatcher's
     * worker threads.
     */
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    /**
     * srcDirectory must end with a separator, because the source path is srcDirectory + fileName:
     * .../WhatsApp Images/ and a.jpg give .../WhatsApp Images/a.jpg. personal picks both the
     * destination folder (Deleted or DeletedBusiness) and, from Android 11, which media URI is
     * read. Every failure is swallowed, so the caller cannot tell whether a copy happened.
     */
    public final void copyFile(Context context, String srcDirectory, String srcSubdirectory, String fileName, boolean personal) {
        Intrinsics.checkNotNullParameter(srcDirectory, "srcDirectory");
        Intrinsics.checkNotNullParameter(srcSubdirectory, "srcSubdirectory");
        String destFolder = personal ? "Deleted" : "DeletedBusiness";
        WhatsAppPaths whatsAppPaths = WhatsAppPaths.instance;
        String destRoot = "";
        try {
            // With external storage unavailable this returns null, checkNotNull throws and the
            // catch swallows it. destRoot then stays empty and the method returns without copying.
            File externalFilesDir = context.getExternalFilesDir("/RecoverDeleted/");
            Intrinsics.checkNotNull(externalFilesDir);
            destRoot = externalFilesDir.getAbsolutePath() + "/";
        } catch (Exception e) {
        }
        if (!Intrinsics.areEqual(destRoot, "")) {
            String destDir = destRoot + destFolder;
            File destFolderFile = new File(destDir);
            if (!destFolderFile.exists()) {
                destFolderFile.mkdirs();
            }
            String destPath = destDir + File.separator + fileName;
            String srcPath = srcDirectory + fileName;
            File srcFile = new File(srcPath);
            File destFile = new File(new File(destDir), fileName);
            if (destFile.exists()) {
                // skip copies made in the last ten seconds or that already match the source size
                if (destFile.lastModified() > System.currentTimeMillis() - 10000 || srcFile.length() == destFile.length()) {
                    return;
                }
                // An older copy whose size differs from the source is deleted so it is written
                // again. For example, a 60-second-old copy of 1200 bytes from a 3400-byte source
                // is replaced.
                destFile.delete();
            }
            try {
                // Existence is tested on the file path even from Android 11, where the bytes are
                // read through the URI instead; a missing source copies nothing.
                if (srcFile.exists()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // on Android 11 and later the WhatsApp media is read through its document URI
                        String srcUri = (personal ? whatsAppPaths.getMediaUri() : whatsAppPaths.getBusinessMediaUri())
                                + whatsAppPaths.encodePath(srcSubdirectory) + fileName;
                        ContentResolver contentResolver = context.getContentResolver();
                        Uri sourceUri = Uri.parse(srcUri);
                        Uri destUri = Uri.fromFile(new File(destPath));
                        // Both streams are closed on every path, an exception inside the loop
                        // included.
                        try (InputStream input = contentResolver.openInputStream(sourceUri);
                             OutputStream output = contentResolver.openOutputStream(destUri, "w")) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                // openInputStream may return null. Try-with-resources skips
                                // closing a null resource, and this check then throws, which the
                                // outer catch prints.
                                Intrinsics.checkNotNull(input);
                                int read = input.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                Intrinsics.checkNotNull(output);
                                output.write(buffer, 0, read);
                            }
                            Intrinsics.checkNotNull(output);
                            output.flush();
                        }
                        // Returning here leaves the file-channel copy below for versions before
                        // Android 11 only.
                        return;
                    }
                    try (FileChannel srcChannel = new FileInputStream(srcPath).getChannel();
                         FileChannel destChannel = new FileOutputStream(destPath).getChannel()) {
                        // Copies srcChannel.size() bytes into the destination from position 0;
                        // FileOutputStream has just truncated that file.
                        destChannel.transferFrom(srcChannel, 0, srcChannel.size());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null for any scheme other than content, which is matched ignoring case. For content
     * on Android 10 and later it copies the data to files/userfiles/<display name> and returns
     * that path, or "" if any step fails. Below Android 10 it returns the _data column, or null
     * when the query finds no row.
     */
    @SuppressLint({"NewApi"})
    public final String getPathFromUri(Context context, Uri uri) {
        int sdk = Build.VERSION.SDK_INT;
        String path = null;
        if (StringsKt.equals("content", uri.getScheme(), true)) {
            Cursor cursor = null;
            if (sdk >= Build.VERSION_CODES.Q) {
                path = "";
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    String[] projection = {"_display_name", "_size"};
                    Cursor query = contentResolver.query(uri, projection, null, null, null);
                    cursor = query;
                    Intrinsics.checkNotNull(query);
                    int nameIndex = query.getColumnIndex("_display_name");
                    int sizeIndex = query.getColumnIndex("_size");
                    // With an empty cursor the next getString throws; the outer catch prints it
                    // and path stays "".
                    query.moveToFirst();
                    String displayName = query.getString(nameIndex);
                    long size = query.getLong(sizeIndex);
                    Long.toString(size);
                    // keep only the last name segment so the copy stays inside the files folder
                    String safeName = displayName != null ? new File(displayName).getName() : null;
                    File file;
                    if (!Intrinsics.areEqual("userfiles", "")) {
                        File userFilesDir = new File(context.getFilesDir().toString() + "/" + "userfiles");
                        if (!userFilesDir.exists()) {
                            userFilesDir.mkdir();
                        }
                        // An existing file with the same name is overwritten, since
                        // FileOutputStream truncates it.
                        file = new File(context.getFilesDir().toString() + "/" + "userfiles" + "/" + safeName);
                    } else {
                        file = new File(context.getFilesDir().toString() + "/" + safeName);
                    }
                    try (InputStream input = context.getContentResolver().openInputStream(uri);
                         FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        while (true) {
                            Intrinsics.checkNotNull(input);
                            int read = input.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        // Set only once the copy is whole; a failed copy leaves path "".
                        path = file.getPath();
                    } catch (Exception e) {
                        // A null message makes checkNotNull throw here. That exception leaves this
                        // catch and reaches the outer one, which prints it.
                        String message = e.getMessage();
                        Intrinsics.checkNotNull(message);
                        Log.e("Exception", message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else {
                String[] projection = {"_data"};
                try {
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws when the provider has no _data column. This
                        // branch has no catch, so the exception reaches the caller after the
                        // cursor is closed.
                        path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            return path;
        }
        return null;
    }

    /**
     * basePath + srcSubDirectory is the folder scanned below Android 11, and copyFile receives the
     * same string as srcDirectory, so it must end with a separator. personal is true unless
     * srcSubDirectory contains Business, matched case-sensitively.
     */
    public final void recoverFiles(Context context, String basePath, String srcSubDirectory) {
        Intrinsics.checkNotNullParameter(basePath, "basePath");
        Intrinsics.checkNotNullParameter(srcSubDirectory, "srcSubDirectory");
        String dirPath = basePath + srcSubDirectory;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            boolean personal = !StringsKt.contains(srcSubDirectory, "Business", false);
            boolean mediaFound = false;
            WhatsAppPaths whatsAppPaths = WhatsAppPaths.instance;
            // Only the images folder decides whether LatestFileTask starts, whatever
            // srcSubDirectory names. Either the fixed Android/media path or the path from
            // getMediaDir or getBusinessMediaDir is enough.
            if (personal
                    ? new File(WhatsAppPaths.storageRoot + WhatsAppPaths.whatsAppMediaDir + WhatsAppPaths.whatsAppMediaSubdir + WhatsAppPaths.imagesDir).exists()
                    || new File(whatsAppPaths.getMediaDir() + WhatsAppPaths.imagesDir).exists()
                    : new File(WhatsAppPaths.storageRootAlt + WhatsAppPaths.whatsAppBusinessMediaDir + WhatsAppPaths.whatsAppBusinessMediaSubdir + WhatsAppPaths.businessImagesDir).exists()
                    || new File(whatsAppPaths.getBusinessMediaDir() + WhatsAppPaths.businessImagesDir).exists()) {
                mediaFound = true;
            }

            if (mediaFound) {
                new Thread(new LatestFileTask(personal, srcSubDirectory, context)).start();
            }
        } else {
            try {
                String[] names = new File(dirPath).list();
                if (names != null && names.length > 0) {
                    // The order is by name, descending, not by modification time.
                    Arrays.sort(names, Collections.reverseOrder());
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean copied = false;
                    // For names c.jpg, b.jpg and a.jpg: c.jpg is copied whatever its age, b.jpg,
                    // changed 3 seconds before the start, is copied, and a.jpg, 30 seconds old,
                    // ends the scan. Entries that are not regular files, and .nomedia, are passed
                    // over without ending it.
                    for (String name : names) {
                        File file = new File(dirPath + "/" + name);
                        if (!Intrinsics.areEqual(name, ".nomedia") && file.isFile()) {
                            // after the first copy, stop at files older than ten seconds
                            if (copied && currentTimeMillis - 10000 >= file.lastModified()) {
                                return;
                            }
                            copyFile(context, dirPath, srcSubDirectory, name, !StringsKt.contains(srcSubDirectory, "Business", false));
                            copied = true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lists rootPath, which must end with a separator, in descending name order. It returns the
     * first subdirectory name with a slash added and also stores it in personalFolder or
     * businessFolder. For entries a.jpg, Sent and Private the order is a.jpg, Sent, Private, since
     * lowercase sorts after uppercase, so Sent/ is chosen. A missing folder, no subdirectory or an
     * exception returns "" and leaves the stored value unchanged.
     */
    public final String findFirstFolder(String rootPath, boolean personal) {
        Intrinsics.checkNotNullParameter(rootPath, "rootPath");
        try {
            File file = new File(rootPath);
            if (file.exists()) {
                String[] names = file.list();
                if (names != null && names.length > 0) {
                    Arrays.sort(names, Collections.reverseOrder());
                    for (String name : names) {
                        if (!Intrinsics.areEqual(name, ".nomedia")) {
                            if (new File(rootPath + name + "/").isDirectory()) {
                                String folder = name + "/";
                                if (personal) {
                                    WhatsAppPaths.personalFolder = folder;
                                } else {
                                    WhatsAppPaths.businessFolder = folder;
                                }
                                return folder;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * When a name is already cached, this returns it at once and starts RootScanTask on a new
     * thread. Otherwise findFirstFolder scans on the calling thread and fills the cache on
     * success.
     */
    public final String getFolderName(String rootPath, boolean personal) {
        Intrinsics.checkNotNullParameter(rootPath, "rootPath");
        String folder = personal ? WhatsAppPaths.personalFolder : WhatsAppPaths.businessFolder;
        if (!Intrinsics.areEqual(folder, "")) {
            new Thread(new RootScanTask(rootPath, personal)).start();
            return folder;
        }
        return findFirstFolder(rootPath, personal);
    }

    /**
     * The observer is returned unstarted, so the caller must call startWatching() before events
     * arrive. FileEventObserver searches srcSubdirectory alone for Images/, Video/ and the other
     * label markers.
     */
    public final FileObserver createFileObserver(Context context, String basePath, String srcSubdirectory) {
        Intrinsics.checkNotNullParameter(basePath, "basePath");
        Intrinsics.checkNotNullParameter(srcSubdirectory, "srcSubdirectory");
        final String path = basePath + srcSubdirectory;
        return new FileEventObserver(path, srcSubdirectory, context);
    }
}
