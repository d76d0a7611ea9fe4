/*
 * Suspend lambda that lists the directory FileUtils.getDirectory gives for the context and type,
 * and appends one DeletedFile to the caller's results list for each name FileUtils.isVoice
 * accepts, skipping names that end in .nomedia. create and invoke each build a fresh copy that
 * shares the same context, type and list, so every run appends to that one list and nothing is
 * cleared first.
 */
package app.recover.deleted;

import android.content.Context;

import kotlin.ResultKt;
import app.recover.monitor.FileUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

@DebugMetadata(c = "com.app.recover.models.DeletedFragmentChildViewModel$getDeletedVoice$2", f = "DeletedFragmentChildViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletedVoiceScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String whatsAppType;
    public final List<DeletedFile> results;

    public DeletedVoiceScanner(Context context, String whatsAppType, List<DeletedFile> results, Continuation<? super DeletedVoiceScanner> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.whatsAppType = whatsAppType;
        this.results = results;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeletedVoiceScanner(this.context, this.whatsAppType, this.results, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The copy's body runs at once on the calling thread and returns Unit, so the scan has
        // finished when invoke returns.
        DeletedVoiceScanner scanner = new DeletedVoiceScanner(this.context, this.whatsAppType, this.results, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        scanner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value carries a failure, before any file is touched.
        ResultKt.throwOnFailure(result);
        File[] listFiles = FileUtils.getDirectory(this.context, this.whatsAppType).listFiles();
        // Throws a NullPointerException when listFiles returns null, as for a missing path or one
        // that is not a directory.
        Intrinsics.checkNotNull(listFiles);
        List<DeletedFile> list = this.results;
        for (File file : listFiles) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "it.name");
            // The .nomedia test is case-sensitive, so a name ending in .NOMEDIA is still added if
            // isVoice accepts it.
            if (FileUtils.isVoice(name) && !StringsKt.endsWith(file.getName(), ".nomedia", false)) {
                String displayName = file.getName();
                String absolutePath = file.getAbsolutePath();
                long lastModified = file.lastModified();
                String typeName = file.getName();
                Intrinsics.checkNotNullExpressionValue(typeName, "it.name");


                // Entries start unselected; the video flag is FileUtils.isVideo on the same name,
                // and lastModified is 0 if the file is gone by now.
                list.add(new DeletedFile(displayName, absolutePath, lastModified, FileUtils.isVideo(typeName), false));
            }
        }
        return Unit.INSTANCE;
    }
}
