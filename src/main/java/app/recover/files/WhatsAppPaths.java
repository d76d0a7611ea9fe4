/*
 * Holds the path pieces for the personal and business media folders as static strings set once
 * when the class loads. Its methods join them into folder paths and document-tree URIs. Both
 * storage roots come from the primary external storage directory. getMediaDir and
 * getBusinessMediaDir add the Android/media segment only when isWhatsAppFolderAvailable agrees,
 * and the URI builders percent-encode through encodePath. personalFolder and businessFolder are
 * the mutable cache that HelperForFiles.findFirstFolder writes and getFolderName reads.
 */
package app.recover.files;

import android.os.Build;
import android.os.Environment;


import kotlin.jvm.internal.Intrinsics;


import java.io.File;

import kotlin.text.StringsKt;

public final class WhatsAppPaths {
    public static final WhatsAppPaths instance = new WhatsAppPaths();
    public static final String storageRoot;
    /**
     * Holds the same value as storageRoot; the business paths are built from this one.
     */
    public static final String storageRootAlt;
    public static final String whatsAppMediaDir;
    public static final String whatsAppBusinessMediaDir;
    public static String whatsAppMediaSubdir;
    public static String whatsAppBusinessMediaSubdir;
    public static String imagesDir;
    public static String businessImagesDir;
    public static String videoDir;
    public static String businessVideoDir;
    public static String voiceNotesDir;
    public static String businessVoiceNotesDir;
    public static String audioDir;
    public static String businessAudioDir;
    public static String documentsDir;
    public static String businessDocumentsDir;
    public static String imageLabel;
    public static String videoLabel;
    public static String voiceLabel;
    public static String audioLabel;
    /**
     * Stays empty until HelperForFiles.findFirstFolder stores a subfolder name with a trailing
     * slash; while it is empty, getFolderName scans again.
     */
    public static String personalFolder;
    public static String businessFolder;


    static {
        String root = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkNotNullExpressionValue(root, "getExternalStorageDirectory().toString()");
        storageRoot = root;
        String rootAlt = Environment.getExternalStorageDirectory().toString();
        Intrinsics.checkNotNullExpressionValue(rootAlt, "getExternalStorageDirectory().toString()");
        storageRootAlt = rootAlt;
        whatsAppMediaDir = "/Android/media/com.whatsapp";
        whatsAppBusinessMediaDir = "/Android/media/com.whatsapp.w4b";
        whatsAppMediaSubdir = "/WhatsApp/Media/";
        whatsAppBusinessMediaSubdir = "/WhatsApp Business/Media/";
        imagesDir = "WhatsApp Images/";
        businessImagesDir = "WhatsApp Business Images/";
        videoDir = "WhatsApp Video/";
        businessVideoDir = "WhatsApp Business Video/";
        voiceNotesDir = "WhatsApp Voice Notes/";
        businessVoiceNotesDir = "WhatsApp Business Voice Notes/";
        audioDir = "WhatsApp Audio/";
        businessAudioDir = "WhatsApp Business Audio/";
        documentsDir = "WhatsApp Documents/";
        businessDocumentsDir = "WhatsApp Business Documents/";
        imageLabel = "\ud83d\udcf7";
        videoLabel = "\ud83c\udfa5";
        voiceLabel = "\ud83c\udfa4";
        audioLabel = "\ud83c\udfb5";
        personalFolder = "";
        businessFolder = "";
    }

    /**
     * For example, on Android 11 and later with root /storage/emulated/0 this gives
     * /storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/, subject to how
     * the pieces join their slashes.
     */
    public final String getBusinessMediaDir() {
        String root = storageRootAlt;
        // The check fails only below Android 11 when neither media folder exists, and then
        // Android/media is left out: root /storage/emulated/0 gives /storage/emulated/0/WhatsApp
        // Business/Media/.
        String mediaDir = (isWhatsAppFolderAvailable(root) ? root + whatsAppBusinessMediaDir : root) + whatsAppBusinessMediaSubdir;
        return mediaDir;
    }

    public final String getBusinessMediaUri() {
        // Dropping the leading slash gives Android/media/com.whatsapp.w4b. After encodePath, the
        // document id is primary%3A followed by
        // Android%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F, under the
        // Android/media tree of the primary volume.
        String substring = whatsAppBusinessMediaDir.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        String encodePath = encodePath(substring + whatsAppBusinessMediaSubdir);
        return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary" + "%3A" + encodePath;
    }

    public final String getMediaDir() {
        String root = storageRoot;
        String mediaDir = (isWhatsAppFolderAvailable(root) ? root + whatsAppMediaDir : root) + whatsAppMediaSubdir;
        return mediaDir;
    }

    public final String getMediaUri() {
        // Built the same way as getBusinessMediaUri, with the personal pieces.
        String substring = whatsAppMediaDir.substring(1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        String encodePath = encodePath(substring + whatsAppMediaSubdir);
        return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary" + "%3A" + encodePath;
    }

    public final boolean isWhatsAppFolderAvailable(String root) {
        // From Android 11 this is true without touching the file system. Below that, either the
        // personal or the business media folder existing under root is enough, and both getters
        // then take the Android/media form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || new File(root + whatsAppMediaDir + whatsAppMediaSubdir).exists() || new File(root + whatsAppBusinessMediaDir + whatsAppBusinessMediaSubdir).exists()) {
            return true;
        }
        return false;
    }

    public final String encodePath(String path) {
        // Only spaces and slashes are encoded, so a b/c becomes a%20b%2Fc and every other
        // character passes through unchanged.
        return StringsKt.replace(StringsKt.replace(path, " ", "%20", false), "/", "%2F", false);
    }
}
