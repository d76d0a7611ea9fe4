/*
 * Suspend lambda that fills the caller's results list with the files in a saved-status folder
 * under Downloads, picking one of two subfolders by type. It tries a path built from
 * getExternalStoragePublicDirectory first, then one under getExternalStorageDirectory, and returns
 * with the list unchanged when neither can be listed. Apart from skipping .nomedia it filters
 * nothing, so any entry in the folder is added, and it sets each entry's video flag from the
 * file's own extension. create and invoke build fresh copies that share one list, so repeated runs
 * append to it.
 */
package app.recover.deleted;

import android.content.Context;
import android.os.Environment;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

@DebugMetadata(c = "com.app.recover.models.SavedStatusesViewModel$getGalleryFiles$2", f = "SavedStatusesViewModel.kt", l = {}, m = "invokeSuspend")
public final class GalleryFilesScanner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String whatsAppType;
    public final List<DeletedFile> results;

    public GalleryFilesScanner(Context context, String whatsAppType, List<DeletedFile> results, Continuation<? super GalleryFilesScanner> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.whatsAppType = whatsAppType;
        this.results = results;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GalleryFilesScanner(this.context, this.whatsAppType, this.results, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The copy's body runs at once on the calling thread and returns Unit, so the folder is
        // fully listed when invoke returns.
        GalleryFilesScanner scanner = new GalleryFilesScanner(this.context, this.whatsAppType, this.results, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        scanner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resume value carries a failure, before any path is built.
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        String whatsAppType = this.whatsAppType;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(whatsAppType, "type");
        // Only an exact, case-sensitive match with the literal on this line selects StatusSaver;
        // any other type, including an unknown one, selects StatusSaverBusiness.
        File file = Intrinsics.areEqual(whatsAppType, "WhatsApp") ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "RecoverDeleted" + File.separator + "StatusSaver") : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "RecoverDeleted" + File.separator + "StatusSaverBusiness");
        if (!file.exists()) {
            // The fallback joins Download/RecoverDeleted by hand under the storage root and is
            // built only when the first folder is absent, with the same type rule.
            file = Intrinsics.areEqual(this.whatsAppType, "WhatsApp") ? new File(Environment.getExternalStorageDirectory().toString() + "/Download/RecoverDeleted/StatusSaver") : new File(Environment.getExternalStorageDirectory().toString() + "/Download/RecoverDeleted/StatusSaverBusiness");
        }
        // listFiles returns null when neither folder exists, as before any file was saved; the
        // list then stays empty.
        File[] listFiles = file.listFiles();
        if (listFiles == null) {
            return Unit.INSTANCE;
        }
        List<DeletedFile> list = this.results;
        for (File child : listFiles) {
            // The suffix test is case-sensitive, so a name ending in .NOMEDIA is added.
            if (!StringsKt.endsWith(child.getName(), ".nomedia", false)) {
                String name = child.getName();
                String absolutePath = child.getAbsolutePath();
                long lastModified = child.lastModified();
                String typeName = child.getName();
                Intrinsics.checkNotNullExpressionValue(typeName, "it.name");
                // Splitting on literal dots leaves the extension as the last part, e.g.
                // clip.final.mp4 gives [clip, final, mp4]; a name with no dot gives one part, the
                // whole name, so the index below stays in range.
                String[] parts = new Regex("\\.").split(typeName, 0).toArray(new String[0]);
                // Only the exact lower-case extensions mp4 and gif count as video, so clip.MP4 is
                // flagged false; every entry starts unselected.
                list.add(new DeletedFile(name, absolutePath, lastModified, Intrinsics.areEqual(parts[parts.length - 1], "mp4") || Intrinsics.areEqual(parts[parts.length - 1], "gif"), false));
            }
        }
        return Unit.INSTANCE;
    }
}
