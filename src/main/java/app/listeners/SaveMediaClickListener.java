/*
 * Saves the media file shown in SaveMediaActivity when tapped. Above Android 10 the copy goes
 * through SafFileCopier with a WhatsApp or Business type taken from preferences. On older versions
 * the file is copied with file channels into the saver or business saver folder, chosen by the
 * static StatusFiles.useMainDirectory flag, and the media scanner is told about it. The video view
 * is resumed afterwards, and exceptions during the save are logged rather than shown.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import android.widget.VideoView;

import com.app.recover.activities.SaveMediaActivity;
import kotlin.jvm.internal.Intrinsics;

import app.recover.monitor.StatusFiles;
import app.purchase.Analytics;
import app.purchase.AppPrefs;
import com.app.recover.storage.SafFileCopier;
import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

public final class SaveMediaClickListener implements View.OnClickListener {

    public final SaveMediaActivity activity;
    /**
     * Purchase state is read from here; the app type comes from the activity's own languagePrefs.
     */
    public final AppPrefs prefs;

    public SaveMediaClickListener(
            AppPrefs prefs,
            SaveMediaActivity activity
    ) {

        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {

            final SaveMediaActivity activity = this.activity;
            Intrinsics.checkNotNullParameter(prefs, "$pref");
            Intrinsics.checkNotNullParameter(activity, "this$0");

            // The dialog does not block the save: the file is copied whether or not the user buys.
            if (Analytics.getRemoteBoolean("show_IAP_save_status") && !prefs.isAppInPurchase()) {
                Analytics.showIapDialog(activity, "save_status");
            }

            String whatsAppType = "WhatsApp";

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

                try {

                    AppPrefs languagePrefs = activity.languagePrefs;
                    if (languagePrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pref1");
                        throw null;
                    }
                    // Any stored type other than exactly "WhatsApp" is treated as Business.
                    whatsAppType = Intrinsics.areEqual(languagePrefs.getWhatsAppType(), "WhatsApp") ? "WhatsApp" : "Business";
                    String completePath = activity.completePath;
                    if (completePath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("completePath");
                        throw null;
                    }
                    SafFileCopier.Companion.copyFile(activity, completePath, whatsAppType);
                    Toast.makeText(activity, "File Saved", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any failure here, including the uninitialized-property throws above, is
                    // logged and the toast is skipped.
                    e.printStackTrace();
                }

            } else {
                try {
                    StatusFiles fileHelper = activity.fileHelper;
                    if (fileHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fileHelper");
                        throw null;
                    }
                    // When the folder cannot be created the method returns early, so the video
                    // view below is not resumed.
                    if (!fileHelper.ensureStatusSaverDirectory()) {
                        Log.e("SaveMediaTag", "Directory Not Created");
                        return;
                    }

                    String completePath = activity.completePath;
                    if (completePath == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("completePath");
                        throw null;
                    }
                    File sourceFile = new File(completePath);

                    StatusFiles.StorageSetup storageSetup = StatusFiles.storageSetup;
                    File destination;
                    // MultiClickListener's main-screen click sets this to true; false sends the
                    // copy to the business folder.
                    if (StatusFiles.useMainDirectory) {
                        File saverDir = storageSetup.getSaverDir();
                        String fileName = activity.fileName;
                        if (fileName == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fileName");
                            throw null;
                        }
                        destination = new File(saverDir, fileName);
                    } else {
                        File businessSaverDir = storageSetup.getBusinessSaverDir();
                        String fileName = activity.fileName;
                        if (fileName == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fileName");
                            throw null;
                        }
                        destination = new File(businessSaverDir, fileName);
                    }

                    // A missing source file ends the save silently, with no toast and no scan
                    // broadcast.
                    if (sourceFile.exists()) {

                        FileChannel inChannel = new FileInputStream(sourceFile).getChannel();
                        try {
                            FileChannel outChannel = new FileOutputStream(destination).getChannel();
                            try {
                                // Copies from position 0 through the input channel's size in a
                                // single transferTo call.
                                inChannel.transferTo(0L, inChannel.size(), outChannel);
                            } catch (Throwable outputError) {
                                // closeFinally closes the channel and attaches any close failure
                                // to outputError before it is rethrown, so the first error stays
                                // primary.
                                CloseableKt.closeFinally(outChannel, outputError);
                                throw outputError;
                            }
                            CloseableKt.closeFinally(outChannel, null);
                        } catch (Throwable inputError) {
                            CloseableKt.closeFinally(inChannel, inputError);
                            throw inputError;
                        }
                        // Both channels are closed before the toast, so the destination is fully
                        // written when the scanner reads it.
                        CloseableKt.closeFinally(inChannel, null);
                        Toast.makeText(activity, "File Saved", Toast.LENGTH_SHORT).show();

                        Uri contentUri = Uri.fromFile(destination);

                        // Asks the media scanner to index the new file so that gallery apps can
                        // list it.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
                        activity.sendBroadcast(mediaScanIntent);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    String tag = "Save";
                    StringBuilder message = new StringBuilder();
                    message.append("");
                    message.append(e.getMessage());
                    Log.e(tag, message.toString());
                    e.printStackTrace();
                }
            }

            // Playback, if a video view exists, is resumed after both branches, including after
            // failures they caught.
            VideoView videoView = activity.videoView;
            if (videoView != null) {
                videoView.resume();
            }
        } catch (Throwable thrown) {
            // Anything the handlers above let through is rethrown unchanged here.
            throw sneakyThrow(thrown);
        }
    }

    // Lets a caught Throwable leave onClick undeclared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is; the return type only lets callers write throw.
        throw (T) thrown;
    }
}
