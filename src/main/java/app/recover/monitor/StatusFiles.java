/*
 * Locates status media folders and app-owned save folders on shared storage, and lists status
 * files from them. Every folder path is built once in the static initializer from the external
 * storage root, mostly as a pair: a newer location under Android/media and a legacy location at
 * the root. The path getters pick the newer one only when it exists. getImageStatuses and
 * getVideoStatuses read the folder chosen by the shared static flag useMainDirectory, split
 * entries with isVideoFile and return them newest first. StorageSetup, reached through the static
 * storageSetup, creates the save folders under Downloads and the app-specific RecoverDeleted
 * subfolders.
 */
package app.recover.monitor;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import app.recover.deleted.DeletedFile;

import app.purchase.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class StatusFiles {

    /**
     * Set once in the constructor; ensureStatusSaverDirectory reads its type string to choose
     * between the two save folders.
     */
    public AppPrefs appPrefs;
    public Context appContext;


    /**
     * Each File below is paired with a Legacy twin: the plain one lies under Android/media, the
     * Legacy one at the storage root, for the same kind of media.
     */
    public static final File businessAudio;
    public static final File businessAudioLegacy;

    public static final File businessDocuments;
    public static final File businessDocumentsLegacy;

    public static final File businessImages;
    public static final File businessImagesLegacy;
    public static final File businessStatusesDir;
    public static final File businessStatusesLegacyDir;
    public static final File businessVideos;
    public static final File businessVideosLegacy;
    public static final File businessVoiceNotes;
    public static final File businessVoiceNotesLegacy;
    /**
     * Content Uri in the external storage documents provider's document form, naming the same
     * business status folder as businessStatusesDir.
     */
    public static final Uri businessStatusesUri;
    public static final StorageSetup storageSetup = new StorageSetup();
    /**
     * Static, so it is shared by every instance: true makes both status listings read the main
     * status folder, false the business one. It starts as true.
     */
    public static boolean useMainDirectory = true;
    public static final File whatsAppAudio;
    public static final File whatsAppAudioLegacy;
    public static final File whatsAppDocuments;
    public static final File whatsAppDocumentsLegacy;
    public static final File whatsAppImages;
    public static final File whatsAppImagesLegacy;

    public static final File whatsAppStatusesDir;
    public static final File whatsAppStatusesLegacyDir;
    public static final Uri whatsAppStatusesUri;
    public static final File whatsAppVideos;
    public static final File whatsAppVideosLegacy;
    public static final File whatsAppVoiceNotes;
    public static final File whatsAppVoiceNotesLegacy;
    /**
     * Tree Uri string that both status Uri fields begin with.
     */
    public static final String statusTreeUri;


    static {

        // Runs once at class load, so every path reflects the external storage root at that
        // moment; building a File only records a path and does not touch the disk.
        whatsAppStatusesUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
        businessStatusesUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");

        statusTreeUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia";
        whatsAppStatusesDir = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        whatsAppStatusesLegacyDir = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/.Statuses");
        businessStatusesDir = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
        businessStatusesLegacyDir = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/.Statuses");

        whatsAppVideosLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Video");
        whatsAppAudioLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Audio");
        whatsAppDocumentsLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Documents");
        whatsAppImagesLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Images");
        whatsAppVoiceNotesLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Voice Notes");

        businessVideosLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/WhatsApp Business Video");
        businessAudioLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/WhatsApp Business Audio");
        businessDocumentsLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/WhatsApp Business Documents");
        businessImagesLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/WhatsApp Business Images");
        businessVoiceNotesLegacy = new File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/WhatsApp Business Voice Notes");

        whatsAppVideos = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video");
        whatsAppAudio = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio");
        whatsAppDocuments = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents");
        whatsAppImages = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images");
        whatsAppVoiceNotes = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes");

        businessVideos = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video");
        businessAudio = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio");
        businessDocuments = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents");
        businessImages = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images");
        businessVoiceNotes = new File(Environment.getExternalStorageDirectory(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes");

    }

    /**
     * Makes sure the app-specific save folder exists, returning true if it is already there or was
     * just created. A null appPrefs or any type other than an exact, case-sensitive match sends it
     * to StatusSaverBusiness; StringsKt.equals treats null as unequal. checkNotNull throws when
     * getExternalFilesDir returns null because shared storage is unavailable.
     */
    public boolean ensureStatusSaverDirectory() {
        AppPrefs appPrefs = this.appPrefs;
        File file;
        String path;
        String whatsAppType = appPrefs != null ? appPrefs.getWhatsAppType() : null;
        if (StringsKt.equals(whatsAppType, "WhatsApp", false)) {
            File externalFilesDir = appContext.getExternalFilesDir("/RecoverDeleted");
            Intrinsics.checkNotNull(externalFilesDir);
            path = externalFilesDir.getAbsolutePath();
            // File drops the trailing slash, so the path becomes <external
            // files>/RecoverDeleted/StatusSaver.
            file = new File(path + "/StatusSaver/");
        } else {
            File externalFilesDir = appContext.getExternalFilesDir("/RecoverDeleted");
            Intrinsics.checkNotNull(externalFilesDir);
            path = externalFilesDir.getAbsolutePath();
            file = new File(path + "/StatusSaverBusiness/");
        }
        String dirPath = file.toString();
        File dir = new File(dirPath);
        // mkdir creates only the last folder, so it fails when its RecoverDeleted parent is
        // missing; that failure is logged and reported as false.
        if (dir.exists() || dir.mkdir()) {
            return true;
        }
        Log.d("FileHelper", "setupStatusSaverDirectory: Error creating directory");
        return false;
    }

    public StatusFiles(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
        this.appPrefs = new AppPrefs(context);
    }

    /**
     * Returns businessStatusesDir when that folder exists, otherwise the legacy path, even if the
     * legacy folder does not exist either, so callers always get a non-null string.
     */
    public final String getBusinessStatusesPath() {
        String path;
        if (businessStatusesDir.exists()) {
            path = businessStatusesDir.toString();
            Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_B\u2026NNER.toString()\n        }");
            return path;
        }
        path = businessStatusesLegacyDir.toString();
        Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_B\u2026UTER.toString()\n        }");
        return path;
    }

    /**
     * Same rule as the other getters: the newer business voice-note folder if it exists, otherwise
     * its legacy path unchecked.
     */
    public final String getBusinessVoiceNotesPath() {
        String path;
        if (businessVoiceNotes.exists()) {
            path = businessVoiceNotes.toString();
            Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_B\u2026NNER.toString()\n        }");
            return path;
        }
        path = businessVoiceNotesLegacy.toString();
        Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_B\u2026PATH.toString()\n        }");
        return path;
    }

    /**
     * The newer voice-note folder if it exists, otherwise the legacy path, which is not checked.
     */
    public final String getWhatsAppVoiceNotesPath() {
        String path;
        if (whatsAppVoiceNotes.exists()) {
            path = whatsAppVoiceNotes.toString();
            Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_V\u2026NNER.toString()\n        }");
            return path;
        }
        path = whatsAppVoiceNotesLegacy.toString();
        Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_V\u2026PATH.toString()\n        }");
        return path;
    }

    /**
     * Builds the image list from the status folder picked by useMainDirectory. Files that
     * isVideoFile rejects and whose names do not end in .nomedia become DeletedFile entries
     * carrying name, absolute path and modified time. The list is sorted newest first; it is empty
     * when the folder yields no entries.
     */
    public final Collection<DeletedFile> getImageStatuses() {
        ArrayList statuses = new ArrayList<>();
        // listFiles returns null if the folder is missing or unreadable; then there are no statuses.
        File[] files = (useMainDirectory ? new File(getWhatsAppStatusesPath()) : new File(getBusinessStatusesPath())).listFiles();
        if (files == null) {
            return statuses;
        }
        for (File file : files) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            // Everything that is not .mp4 or .gif counts as an image here, including names with no
            // dot at all.
            if (!isVideoFile(name)) {
                String markerName = file.getName();
                Intrinsics.checkNotNullExpressionValue(markerName, "it.name");
                // .nomedia has the extension "nomedia", which isVideoFile does not flag, so it
                // must be dropped here; the test is case-sensitive.
                if (!StringsKt.endsWith(markerName, ".nomedia", false)) {
                    String displayName = file.getName();
                    String absolutePath = file.getAbsolutePath();
                    long lastModified = file.lastModified();
                    String typeName = file.getName();
                    Intrinsics.checkNotNullExpressionValue(typeName, "it.name");
                    // Only non-videos reach this line, so the video flag is false for every entry
                    // in this list.
                    statuses.add(new DeletedFile(displayName, absolutePath, lastModified, isVideoFile(typeName), false));
                }
            }
        }
        // StatusTimeComparator compares modified times in reverse, so the most recently modified
        // status comes first.
        Collections.sort(statuses, new StatusTimeComparator());
        return statuses;
    }

    /**
     * Mirror of getImageStatuses that keeps only .mp4 and .gif names, reading the same folder
     * chosen by useMainDirectory.
     */
    public final Collection<DeletedFile> getVideoStatuses() {
        ArrayList statuses = new ArrayList<>();
        File[] files = (useMainDirectory ? new File(getWhatsAppStatusesPath()) : new File(getBusinessStatusesPath())).listFiles();
        if (files == null) {
            return statuses;
        }
        for (File file : files) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            if (isVideoFile(name)) {
                String markerName = file.getName();
                Intrinsics.checkNotNullExpressionValue(markerName, "it.name");
                if (!StringsKt.endsWith(markerName, ".nomedia", false)) {
                    String displayName = file.getName();
                    String absolutePath = file.getAbsolutePath();
                    long lastModified = file.lastModified();
                    String typeName = file.getName();
                    Intrinsics.checkNotNullExpressionValue(typeName, "it.name");
                    // Only videos reach this line, so the video flag is true for every entry here.
                    statuses.add(new DeletedFile(displayName, absolutePath, lastModified, isVideoFile(typeName), false));
                }
            }
        }
        // Sorted newest first, like the image list.
        Collections.sort(statuses, new StatusTimeComparator());
        return statuses;
    }

    /**
     * Returns whatsAppStatusesDir when it exists, otherwise the legacy status path; the legacy
     * path is not checked, and the status listings use the result as their folder.
     */
    public final String getWhatsAppStatusesPath() {
        String path;
        if (whatsAppStatusesDir.exists()) {
            path = whatsAppStatusesDir.toString();
            Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_S\u2026NNER.toString()\n        }");
            return path;
        }
        path = whatsAppStatusesLegacyDir.toString();
        Intrinsics.checkNotNullExpressionValue(path, "{\n            WHATSAPP_S\u2026UTER.toString()\n        }");
        return path;
    }

    // .mp4 and .gif statuses count as videos
    public final boolean isVideoFile(String fileName) {
        // Kotlin Regex.split with limit 0 splits at every dot and keeps empty pieces, so the last
        // piece is the text after the final dot: "a.b.mp4" gives "mp4", "clip" gives "clip", and
        // "a." gives "".
        String[] parts = new Regex("\\.").split(fileName, 0).toArray(new String[0]);
        String extension = parts[parts.length - 1];
        // Case-sensitive, so "clip.MP4" is not treated as a video.
        return Intrinsics.areEqual(extension, "mp4") ? true : Intrinsics.areEqual(extension, "gif");
    }

    /**
     * Stateless helper for the public save folders under Downloads and the app-specific
     * RecoverDeleted tree; its methods can be called in any order.
     */
    public static final class StorageSetup {
        public StorageSetup() {
        }

        /**
         * Prefers the StatusSaver folder under the public Downloads directory when it exists,
         * otherwise returns a path built from the storage root plus /Download, whether or not that
         * one exists.
         */
        public final File getSaverDir() {
            String separator = File.separator;
            if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + separator + "RecoverDeleted" + separator + "StatusSaver").exists()) {
                return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + separator + "RecoverDeleted" + separator + "StatusSaver");
            }
            return new File(Environment.getExternalStorageDirectory().toString() + "/Download/RecoverDeleted/StatusSaver");
        }

        /**
         * Same lookup as getSaverDir, for StatusSaverBusiness.
         */
        public final File getBusinessSaverDir() {
            String separator = File.separator;
            if (new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + separator + "RecoverDeleted" + separator + "StatusSaverBusiness").exists()) {
                return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + separator + "RecoverDeleted" + separator + "StatusSaverBusiness");
            }
            return new File(Environment.getExternalStorageDirectory().toString() + "/Download/RecoverDeleted/StatusSaverBusiness");
        }

        /**
         * Creates both public save folders, then the app-specific RecoverDeleted folder, five
         * subfolders and UsersDP. Existing folders are left as they are, so repeated calls are
         * harmless.
         */
        public final void createDirectories(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Q is API 29, so API 30 and later build the path from the public Downloads directory;
            // older releases build it from the storage root plus /Download.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                String separator = File.separator;
                File saverDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + separator + "RecoverDeleted" + separator + "StatusSaver");
                if (!saverDir.exists()) {
                    // mkdirs also creates missing parents such as RecoverDeleted; its boolean
                    // result is not read.
                    saverDir.mkdirs();
                }
                File businessSaverDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + separator + "RecoverDeleted" + separator + "StatusSaverBusiness");
                if (!businessSaverDir.exists()) {
                    businessSaverDir.mkdirs();
                }
            } else {
                File legacySaverDir = new File(Environment.getExternalStorageDirectory().toString() + "/Download/RecoverDeleted/StatusSaver");
                if (!legacySaverDir.exists()) {
                    legacySaverDir.mkdirs();
                }
                File legacyBusinessSaverDir = new File(Environment.getExternalStorageDirectory().toString() + "/Download/RecoverDeleted/StatusSaverBusiness");
                if (!legacyBusinessSaverDir.exists()) {
                    legacyBusinessSaverDir.mkdirs();
                }
            }
            // Any exception, including the null check when shared storage is unavailable, is
            // logged and ends the method, so every later folder is skipped.
            try {
                File externalFilesDir = context.getExternalFilesDir("/RecoverDeleted");
                Intrinsics.checkNotNull(externalFilesDir);
                String absolutePath = externalFilesDir.getAbsolutePath();
                File recoverDir = new File(absolutePath);
                if (recoverDir.exists()) {
                    Log.e("File", "exists");
                } else {
                    Log.e("File", "!exists");
                    recoverDir.mkdirs();
                }
                // Each call below re-reads getExternalFilesDir and creates <external
                // files>/RecoverDeleted/<name>; the public folder step above does not depend on
                // these.
                createSubDirectory(context, "Deleted");
                createSubDirectory(context, "AllMedia");
                createSubDirectory(context, "StatusSaver");
                createSubDirectory(context, "DeletedBusiness");
                createSubDirectory(context, "StatusSaverBusiness");
                File usersDpFilesDir = context.getExternalFilesDir("/UsersDP");
                Intrinsics.checkNotNull(usersDpFilesDir);
                String usersDpPath = usersDpFilesDir.getAbsolutePath();
                File usersDpDir = new File(usersDpPath);
                // UsersDP is the last folder, so returning early skips nothing else.
                if (usersDpDir.exists()) {
                    return;
                }
                usersDpDir.mkdirs();
            } catch (Exception e) {
                Log.e("exception", String.valueOf(e.getMessage()));
            }
        }

        /**
         * Creates <external files>/RecoverDeleted/<dirName>, for example
         * .../RecoverDeleted/Deleted for "Deleted", along with any missing parents.
         */
        public final boolean createSubDirectory(Context context, String dirName) {
            try {
                File externalFilesDir = context.getExternalFilesDir("/RecoverDeleted");
                Intrinsics.checkNotNull(externalFilesDir);
                String absolutePath = externalFilesDir.getAbsolutePath();
                File file = new File(absolutePath + "/" + dirName + "/");
                if (file.exists()) {
                    return true;
                }
                Log.e("dirNotP", "!exists");
                file.mkdirs();
                // Returns true even if mkdirs fails; the result is false only when an exception is
                // thrown, such as the null check on getExternalFilesDir.
                return true;
            } catch (Exception e) {
                Log.e("exception", String.valueOf(e.getMessage()));
                return false;
            }
        }
    }
}
