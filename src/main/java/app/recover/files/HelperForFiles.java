package app.recover.files;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileObserver;
import android.util.Log;

import androidx.activity.d0_2;

import com.bumptech.glide.manager.b_2;

import contexts.CoroutineContext;

import filenames.FileNameUtilsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Collections;

import pathutil.PathComposer;

import scopes.DispatcherHolder;
import scopes.ScopeFactory;

import text.StringReplaceUtils;
import text.StringSearchKt;

/**
 * Copies WhatsApp media into the app's own external files folder so a later delete in the source
 * folder does not lose it. State is held in static fields, so every caller shares one instance.
 */
public final class HelperForFiles {
    public static final HelperForFiles instance = new HelperForFiles();
    public static final CoroutineContext scope = (CoroutineContext) ScopeFactory.create(DispatcherHolder.defaultDispatcher);

    /**
     * Copies one file into RecoverDeleted/Deleted, or RecoverDeleted/DeletedBusiness when personal
     * is false. All failures are swallowed, so the caller gets no signal that nothing was copied.
     */
    public final void copyFile(Context context, String srcDirectory, String srcSubdirectory, String fileName, boolean personal) {
        b_2.m(srcDirectory, "srcDirectory");
        b_2.m(srcSubdirectory, "srcSubdirectory");
        String destFolder = personal ? "Deleted" : "DeletedBusiness";
        WhatsAppPaths whatsAppPaths = WhatsAppPaths.instance;
        String destRoot = "";
        try {
            File externalFilesDir = context.getExternalFilesDir("/RecoverDeleted/");
            b_2.j(externalFilesDir);
            destRoot = externalFilesDir.getAbsolutePath() + "/";
        } catch (Exception e) {
        }
        // destRoot stays empty when the external files dir is unavailable; in that case nothing is
        // copied.
        if (!b_2.i(destRoot, "")) {
            String destDir = FileNameUtilsKt.combine(destRoot, destFolder);
            File file = new File(destDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            // destPath and destFile name the same target, built two ways; keep them in step if the
            // layout changes.
            String destPath = d0_2.a(destDir, File.separator, fileName);
            String srcPath = FileNameUtilsKt.combine(srcDirectory, fileName);
            File srcFile = new File(srcPath);
            File destFile = new File(new File(destDir), fileName);
            if (destFile.exists()) {
                // skip copies made in the last ten seconds or that already match the source size
                if (destFile.lastModified() > System.currentTimeMillis() - 10000 || srcFile.length() == destFile.length()) {
                    return;
                }
                // Reached only when the old copy is more than ten seconds old and differs in size,
                // so it is replaced.
                destFile.delete();
            }
            try {
                if (srcFile.exists()) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // on Android 11 and later the WhatsApp media is read through its document URI
                        String srcUri = (personal ? whatsAppPaths.getMediaUri() : whatsAppPaths.getBusinessMediaUri())
                                + whatsAppPaths.encodePath(srcSubdirectory) + fileName;
                        ContentResolver contentResolver = context.getContentResolver();
                        Uri parse = Uri.parse(srcUri);
                        Uri fromFile = Uri.fromFile(new File(destPath));
                        InputStream openInputStream = contentResolver.openInputStream(parse);
                        OutputStream openOutputStream = contentResolver.openOutputStream(fromFile, "w");
                        // The loop stops on a read of 0 as well as -1, so a stream that returns 0
                        // before its end leaves a short copy.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            b_2.j(openInputStream);
                            int read = openInputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            b_2.j(openOutputStream);
                            openOutputStream.write(buffer, 0, read);
                        }
                        // Streams are closed only on the success path; an exception inside the
                        // loop leaves them open.
                        openInputStream.close();
                        b_2.j(openOutputStream);
                        openOutputStream.flush();
                        openOutputStream.close();
                        return;
                    }
                    // Before Android 11 the source is read straight from the file path. An empty
                    // or missing source file is skipped silently.
                    FileChannel channel = new FileInputStream(srcPath).getChannel();
                    FileChannel channel2 = new FileOutputStream(destPath).getChannel();
                    channel2.transferFrom(channel, 0, channel.size());
                    channel.close();
                    channel2.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint({"NewApi"})
    public final String getPathFromUri(Context context, Uri uri) {
        int sdk = Build.VERSION.SDK_INT;
        String path = null;
        if (StringReplaceUtils.equals("content", uri.getScheme(), true)) {
            Cursor cursor = null;
            if (sdk >= 29) {
                // From here on a failed query still returns "" rather than null, so callers must
                // treat both as "no path".
                path = "";
                try {
                    ContentResolver contentResolver = context.getContentResolver();
                    String[] projection = {"_display_name", "_size"};
                    Cursor query = contentResolver.query(uri, projection, null, null, null);
                    b_2.j(query);
                    int nameIndex = query.getColumnIndex("_display_name");
                    int sizeIndex = query.getColumnIndex("_size");
                    // With an empty result moveToFirst is false and getString throws; the outer
                    // catch then leaves path as "".
                    query.moveToFirst();
                    String displayName = query.getString(nameIndex);
                    long size = query.getLong(sizeIndex);
                    Long.toString(size);
                    // keep only the last name segment so the copy stays inside the files folder
                    String safeName = displayName != null ? new File(displayName).getName() : null;
                    File file;
                    // This test is always true, so the userfiles branch always runs and the else
                    // branch never does.
                    if (!b_2.i("userfiles", "")) {
                        File userFilesDir = new File(context.getFilesDir().toString() + "/" + "userfiles");
                        if (!userFilesDir.exists()) {
                            userFilesDir.mkdir();
                        }
                        file = new File(context.getFilesDir().toString() + "/" + "userfiles" + "/" + safeName);
                    } else {
                        file = new File(context.getFilesDir().toString() + "/" + safeName);
                    }
                    try {
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            b_2.j(openInputStream);
                            int read = openInputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                        openInputStream.close();
                        fileOutputStream.close();
                    } catch (Exception e) {
                        String message = e.getMessage();
                        b_2.j(message);
                        Log.e("Exception", message);
                    }
                    // Set even if the copy failed, so the returned file may be partial or absent.
                    path = file.getPath();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } else {
                String[] projection = {"_data"};
                try {
                    cursor = context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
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
     * Recovers what is in basePath + srcSubDirectory. On Android 11 and later the work goes to a
     * background LatestFileTask, and only when the images folder exists at either the legacy or
     * the Android/media location. Earlier versions copy directly on the calling thread.
     */
    public final void recoverFiles(Context context, String basePath, String srcSubDirectory) {
        b_2.m(basePath, "basePath");
        b_2.m(srcSubDirectory, "srcSubDirectory");
        String dirPath = basePath + srcSubDirectory;
        if (Build.VERSION.SDK_INT >= 30) {
            // Any subdirectory containing "Business" is treated as WhatsApp Business media.
            boolean personal = !StringSearchKt.contains(srcSubDirectory, "Business");
            boolean mediaFound = false;
            WhatsAppPaths whatsAppPaths = WhatsAppPaths.instance;
            if (personal
                    ? new File(PathComposer.compose(WhatsAppPaths.storageRoot,
                            WhatsAppPaths.whatsAppMediaDir,
                            WhatsAppPaths.whatsAppMediaSubdir,
                            WhatsAppPaths.imagesDir)).exists()
                    || new File(FileNameUtilsKt.combine(whatsAppPaths.getMediaDir(), WhatsAppPaths.imagesDir)).exists()
                    : new File(PathComposer.compose(
                            WhatsAppPaths.storageRootAlt,
                            WhatsAppPaths.whatsAppBusinessMediaDir,
                            WhatsAppPaths.whatsAppBusinessMediaSubdir,
                            WhatsAppPaths.businessImagesDir)).exists()
                    || new File(FileNameUtilsKt.combine(whatsAppPaths.getBusinessMediaDir(), WhatsAppPaths.businessImagesDir)).exists()) {
                mediaFound = true;
            }

            if (mediaFound) {
                new Thread(new LatestFileTask(personal, srcSubDirectory, context)).start();
            }
        } else {
            try {
                String[] names = new File(dirPath).list();
                if (names != null && names.length > 0) {
                    // Reverse name order runs from the newest names first, assuming names sort by
                    // date.
                    Arrays.sort(names, Collections.reverseOrder());
                    long currentTimeMillis = System.currentTimeMillis();
                    boolean copied = false;
                    for (String name : names) {
                        File file = new File(dirPath + "/" + name);
                        if (!b_2.i(name, ".nomedia") && file.isFile()) {
                            // after the first copy, stop at files older than ten seconds
                            if (copied && currentTimeMillis - 10000 >= file.lastModified()) {
                                return;
                            }
                            copyFile(context, dirPath, srcSubDirectory, name, !StringSearchKt.contains(srcSubDirectory, "Business"));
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
     * Returns the last subfolder of rootPath in reverse name order, with a trailing "/", and
     * caches it as the personal or business folder. Returns "" when there is none or on error.
     * rootPath must end with a separator, since names are appended directly.
     */
    public final String findFirstFolder(String rootPath, boolean personal) {
        b_2.m(rootPath, "rootPath");
        try {
            File file = new File(rootPath);
            if (file.exists()) {
                String[] list = file.list();
                if (list != null && list.length > 0) {
                    Arrays.sort(list, Collections.reverseOrder());
                    for (String name : list) {
                        if (!b_2.i(name, ".nomedia")) {
                            if (new File(rootPath + name + "/").isDirectory()) {
                                String folder = name + "/";
                                if (personal) {
                                    WhatsAppPaths whatsAppPaths = WhatsAppPaths.instance;
                                    b_2.m(folder, "<set-?>");
                                    WhatsAppPaths.personalFolder = folder;
                                } else {
                                    WhatsAppPaths whatsAppPaths2 = WhatsAppPaths.instance;
                                    b_2.m(folder, "<set-?>");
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
     * A cached folder is returned at once while a RootScanTask refreshes it in the background;
     * with no cache the folder is found synchronously.
     */
    public final String getFolderName(String rootPath, boolean personal) {
        b_2.m(rootPath, "rootPath");
        WhatsAppPaths whatsAppPaths = WhatsAppPaths.instance;
        String folder = personal ? WhatsAppPaths.personalFolder : WhatsAppPaths.businessFolder;
        if (!b_2.i(folder, "")) {
            new Thread(new RootScanTask(rootPath, personal)).start();
            return folder;
        }
        return findFirstFolder(rootPath, personal);
    }

    public final FileObserver createFileObserver(Context context, String basePath, String srcSubdirectory) {
        b_2.m(basePath, "basePath");
        b_2.m(srcSubdirectory, "srcSubdirectory");
        final String path = basePath + srcSubdirectory;
        return new FileEventObserver(path, srcSubdirectory, context);
    }
}
