/*
 * Starts file watchers on the listener's IO scope after a WhatsApp or WhatsApp Business
 * notification announces media. invokeSuspend reads the notification text from textRef and picks
 * personal or Business paths by comparing packageName with mainPackage. For a voice message it
 * first watches the newest entry of the voice notes folder with AllFilesObserver. It then watches
 * the whole media folder with RecursiveFileObserver, and finally passes the matching subfolder to
 * HelperForFiles, registering that folder's observer in the listener's mediaObservers map.
 */
package app.listeners;

import android.os.Build;
import android.os.FileObserver;
import android.util.Log;

import kotlin.ResultKt;

import app.recover.files.HelperForFiles;
import app.recover.files.WhatsAppPaths;
import app.recover.monitor.AllFilesObserver;
import app.recover.monitor.RecursiveFileObserver;
import app.recover.monitor.StatusFiles;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.JobKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.io.File;
import java.util.Arrays;

@DebugMetadata(
        f = "TechNotificationListener.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.app.recover.activities.TechNotificationListener$onNotificationPosted$1$1"
)
public final class MediaScanTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // This is the holder that process filled with the notification text; this task only reads it.
    public final ObjectRef<String> textRef;
    public final WhatsAppNotificationListener listener;
    public final String packageName;
    // process always passes "com.whatsapp" here, so a Business notification takes the Business
    // path at every choice below.
    public final String mainPackage;

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // create builds a new instance bound to the completion, and invokeSuspend then runs it
        // with Unit as the resumed value.
        return ((MediaScanTask) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final File voiceNotesDir;
        Object suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any of the body runs.
        ResultKt.throwOnFailure(result);
        String text = this.textRef.element;
        Intrinsics.checkNotNull(text);
        // Case-sensitive match on the voice label; the same result later picks the voice
        // subfolder.
        boolean isVoice = StringsKt.contains(text, "\ud83c\udfa4 Voice message", false);
        String voiceNotesPath;
        if (isVoice) {
            StatusFiles files = new StatusFiles(this.listener);
            // The main package gets the WhatsApp voice notes path. Any other package uses the
            // Business voice notes path.
            if (Intrinsics.areEqual(this.packageName, this.mainPackage)) {
                voiceNotesPath = files.getWhatsAppVoiceNotesPath();
                voiceNotesDir = new File(voiceNotesPath);
            } else {
                voiceNotesPath = files.getBusinessVoiceNotesPath();
                voiceNotesDir = new File(voiceNotesPath);
            }

            try {
                // listFiles returns null for a missing or unreadable folder. The null check then
                // throws NullPointerException, which the catch below logs, and no voice watcher
                // starts.
                File[] directoryItems = voiceNotesDir.listFiles();
                Intrinsics.checkNotNull(directoryItems);
                // Newest file first
                LastModifiedComparator comparator = LastModifiedComparator.INSTANCE;
                // After this sort, index 0 holds the most recently modified entry.
                Arrays.sort(directoryItems, new ComparatorAdapter(comparator, 0));
                String path;
                // An empty folder starts no watcher.
                if (directoryItems.length != 0) {
                    WhatsAppNotificationListener owner = this.listener;
                    String newestPath = directoryItems[0].getPath();
                    path = newestPath;
                    AllFilesObserver observer = new AllFilesObserver(owner, path);
                    observer.startWatching();
                }

            } catch (RuntimeException e) {
                String tag = this.listener.logTag;
                String message = "Voice Exception  " + e.getMessage();
                Log.e(tag, message);
                e.printStackTrace();
            }
        }

        try {
            File mediaDir;
            // This task's own package picks the app's media folder.
            if (Intrinsics.areEqual(this.packageName, this.mainPackage)) {
                // From Android 10 (API 29) the folder sits under Android/media; older versions use
                // the top-level WhatsApp folder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    mediaDir = new File("/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/");
                } else {
                    mediaDir = new File("/storage/emulated/0/WhatsApp/Media");
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mediaDir = new File("/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/");
            } else {
                mediaDir = new File("/storage/emulated/0/WhatsApp Business/Media/");
            }

            WhatsAppNotificationListener owner = this.listener;
            // This absolute path is the root that RecursiveFileObserver is given.
            String absolutePath = mediaDir.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "sdCard.absolutePath");
            RecursiveFileObserver observer = new RecursiveFileObserver(owner, absolutePath);
            observer.startWatching();
        } catch (RuntimeException e) {
            // Cancels this task only; later MediaScanTasks in the listener's shared scope still run.
            JobKt.cancel(getContext(), null);
            e.printStackTrace();
        }

        // The announced media's folder (the voice notes' newest subfolder): HelperForFiles copies
        // its newest file now and watches it for files moved in or deleted.
        boolean personal = Intrinsics.areEqual(this.packageName, this.mainPackage);
        // personal is true only when packageName equals mainPackage, and it picks between each
        // personal and Business constant below.
        String mediaPath = personal ? WhatsAppPaths.instance.getMediaDir() : WhatsAppPaths.instance.getBusinessMediaDir();
        // The checks run in order: image, video, audio, voice, then the document marker, and the
        // first match wins. Text that matches none leaves subDirectory null, so nothing is
        // recovered or watched; a sticker, for example, gets only the media-folder watcher above.
        // A Business video gives WhatsAppPaths.businessVideoDir.
        String subDirectory = StringsKt.contains(text, WhatsAppPaths.imageLabel, false) ? (personal ? WhatsAppPaths.imagesDir : WhatsAppPaths.businessImagesDir)
                : StringsKt.contains(text, WhatsAppPaths.videoLabel, false) ? (personal ? WhatsAppPaths.videoDir : WhatsAppPaths.businessVideoDir)
                : StringsKt.contains(text, WhatsAppPaths.audioLabel, false) ? (personal ? WhatsAppPaths.audioDir : WhatsAppPaths.businessAudioDir)
                : isVoice ? (personal ? WhatsAppPaths.voiceNotesDir : WhatsAppPaths.businessVoiceNotesDir)
                : StringsKt.contains(text, "\ud83d\udcc4", false) ? (personal ? WhatsAppPaths.documentsDir : WhatsAppPaths.businessDocumentsDir) : null;
        if (subDirectory != null) {
            if (isVoice) {
                // For voice notes, the name that getFolderName returns for the full voice notes
                // path is appended to the subfolder.
                subDirectory = subDirectory + HelperForFiles.instance.getFolderName(mediaPath + subDirectory, personal);
            }
            HelperForFiles.instance.recoverFiles(this.listener, mediaPath, subDirectory);
            FileObserver folderObserver = HelperForFiles.instance.createFileObserver(this.listener, mediaPath, subDirectory);
            // putIfAbsent returns null only for the first observer of a subfolder, so each
            // subfolder is watched once. A duplicate observer is created but never started.
            if (this.listener.mediaObservers.putIfAbsent(subDirectory, folderObserver) == null) {
                folderObserver.startWatching();
            }
        }


        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object value, final Continuation<?> completion) {
        // Each launch gets a fresh instance that carries the same textRef, listener and package
        // pair.
        return new MediaScanTask(this.textRef, this.listener, this.packageName, this.mainPackage, (Continuation) completion);
    }

    public MediaScanTask(ObjectRef<String> textRef, WhatsAppNotificationListener listener, String packageName, String mainPackage, Continuation<? super MediaScanTask> completion) {
        super(2, (Continuation) completion);
        this.textRef = textRef;
        this.listener = listener;
        this.packageName = packageName;
        this.mainPackage = mainPackage;
    }
}
