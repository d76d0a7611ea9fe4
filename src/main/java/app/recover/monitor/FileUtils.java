package app.recover.monitor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * File-type tests by extension, the app's folder of recovered media, and the notice posted when a
 * watched media file is deleted.
 */
public final class FileUtils {
    public static final List<String> imageTypes = Arrays.asList("jpg", "jpeg", "png", "webp", "gif", "bmp");
    public static final List<String> videoTypes = Arrays.asList("mp4", "3gp", "mkv", "avi", "mov", "webm");
    /**
     * opus is listed only here and not in audioTypes, so a file is never both a voice note and
     * audio.
     */
    public static final List<String> voiceTypes = Arrays.asList("opus");
    public static final List<String> audioTypes = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "amr", "flac");
    public static final List<String> documentTypes = Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "zip", "rar", "apk");

    /**
     * RecoverDeleted/Deleted for "WhatsApp", RecoverDeleted/DeletedBusiness for any other type.
     */
    public static File getDirectory(Context context, String whatsAppType) {
        // getExternalFilesDir creates RecoverDeleted if needed; the Deleted or DeletedBusiness
        // folder is not created here.
        File root = context.getExternalFilesDir("/RecoverDeleted");
        return new File(root, "WhatsApp".equals(whatsAppType) ? "Deleted" : "DeletedBusiness");
    }

    /**
     * Returns the text after the last dot, lower-cased with Locale.ROOT so the device language
     * cannot change the letters: "Photo.JPG" gives "jpg". A name with no dot comes back whole and
     * lower-cased, so it matches only if the whole name is a listed type.
     */
    public static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isImage(String name) {
        return imageTypes.contains(extension(name));
    }

    public static boolean isVideo(String name) {
        return videoTypes.contains(extension(name));
    }

    public static boolean isVoice(String name) {
        return voiceTypes.contains(extension(name));
    }

    public static boolean isAudio(String name) {
        return audioTypes.contains(extension(name));
    }

    public static boolean isDocument(String name) {
        return documentTypes.contains(extension(name));
    }

    /**
     * Tells the user that a media file of the given kind ("Image", "Video", "Voice Note", "Audio",
     * "Document") was deleted in the messenger and is kept by the app.
     */
    public static void notifyDeleted(Context context, String label, String appType) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel keeps the importance it already has, so a user's
            // change to it survives each notice.
            manager.createNotificationChannel(new NotificationChannel("deleted_media", "Deleted media", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "deleted_media");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(label + " deleted")
                .setContentText("A deleted " + label + " from " + appType + " is kept in the app")
                .setAutoCancel(true);
        // The id comes from the label, so a new deletion of the same kind replaces the earlier
        // notice, while different kinds stack.
        manager.notify(label.hashCode(), builder.build());
    }
}
