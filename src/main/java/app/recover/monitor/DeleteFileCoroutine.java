/*
 * Coroutine body launched by RecursiveFileObserver when a watched file is deleted. It drops paths
 * under a .Statuses folder and takes the last path segment as the file name. It chooses WhatsApp
 * or WhatsAppBusiness from the observer's root path and reports one deletion of the matching media
 * kind through FileUtils.notifyDeleted. create and invoke follow the suspend-lambda protocol: they
 * build a fresh copy bound to the new continuation, then run invokeSuspend on it.
 */
package app.recover.monitor;

import android.util.Log;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.app.recover.classes.RecursiveFileObserver$onEvent$2", f = "RecursiveFileObserver.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Absolute path built by SubdirectoryObserver; checkNotNull below throws NullPointerException
    // if it is null.
    public final String filePath;
    public final RecursiveFileObserver observer;

    public DeleteFileCoroutine(String filePath, RecursiveFileObserver observer, Continuation continuation) {
        super(2, continuation);
        this.filePath = filePath;
        this.observer = observer;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteFileCoroutine(this.filePath, this.observer, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteFileCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Records the deleted file under its media type unless it is a status
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String path = this.filePath;
        Intrinsics.checkNotNull(path);
        // The check is case-sensitive, so only a segment spelled exactly .Statuses is skipped.
        if (!StringsKt.contains(path, ".Statuses", false)) {
            Log.e("RecursiveFileObserver", "Delete File ");
            String deletedPath = this.filePath;
            Intrinsics.checkNotNull(deletedPath);
            String[] parts = StringsKt.split(deletedPath, new String[]{"/"}, false, 0).toArray(new String[0]);
            // For example, /a/Media/WhatsApp Images/IMG-1.jpg gives IMG-1.jpg.
            String fileName = parts[parts.length - 1];
            String appType = !StringsKt.contains(this.observer.path, "WhatsApp Business/", false) ? "WhatsApp" : "WhatsAppBusiness";
            // Checks run in order and the first match wins, so a name that both isVoice and
            // isAudio accept is recorded as a Voice Note; a name that none accept records nothing.
            if (FileUtils.isImage(fileName)) {
                FileUtils.notifyDeleted(this.observer.context, "Image", appType);
            } else if (FileUtils.isVideo(fileName)) {
                FileUtils.notifyDeleted(this.observer.context, "Video", appType);
            } else if (FileUtils.isVoice(fileName)) {
                FileUtils.notifyDeleted(this.observer.context, "Voice Note", appType);
            } else if (FileUtils.isAudio(fileName)) {
                FileUtils.notifyDeleted(this.observer.context, "Audio", appType);
            } else if (FileUtils.isDocument(fileName)) {
                FileUtils.notifyDeleted(this.observer.context, "Document", appType);
            }
        }
        return Unit.INSTANCE;
    }
}
