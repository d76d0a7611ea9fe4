package app.recover.deleted;

import android.content.Context;
import android.os.Environment;

import ads.signals.ResultUtils;
import com.bumptech.glide.manager.b_2;
import continuations.Metadata;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import filenames.FileNameUtilsKt;
import functions.BiFunction;
import intrinsics.CoroutineSingletons;
import strings.PathJoiner;
import text.Regex;
import text.StringReplaceUtils;

import java.io.File;
import java.util.List;

@Metadata(c = "com.app.recover.models.SavedStatusesViewModel$getGalleryFiles$2", f = "SavedStatusesViewModel.kt", l = {}, m = "invokeSuspend")
public final class GalleryFilesScanner extends SuspendLambda implements BiFunction {
    public final Context context;
    public final String type;
    public final List<DeletedFile> results;

    public GalleryFilesScanner(Context context, String str, List<DeletedFile> list, Continuation<? super GalleryFilesScanner> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.type = str;
        this.results = list;
    }

    @Override
    public final Continuation<Unit> create(Object arg, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GalleryFilesScanner(this.context, this.type, this.results, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GalleryFilesScanner scanner = new GalleryFilesScanner(this.context, this.type, this.results, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        scanner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        Context context = this.context;
        String str = this.type;
        b_2.m(context, "context");
        b_2.m(str, "type");
        // Only a type of exactly "WhatsApp" selects StatusSaver; any other value, null included,
        // selects StatusSaverBusiness.
        File file = b_2.i(str, "WhatsApp") ? new File(PathJoiner.join(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), File.separator, "RecoverDeleted", File.separator, "StatusSaver")) : new File(PathJoiner.join(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), File.separator, "RecoverDeleted", File.separator, "StatusSaverBusiness"));
        // If the public Downloads path does not exist, the same folder is tried under the external
        // storage root.
        if (!file.exists()) {
            file = b_2.i(this.type, "WhatsApp") ? new File(FileNameUtilsKt.append(Environment.getExternalStorageDirectory().toString(), "/Download/RecoverDeleted/StatusSaver")) : new File(FileNameUtilsKt.append(Environment.getExternalStorageDirectory().toString(), "/Download/RecoverDeleted/StatusSaverBusiness"));
        }
        // listFiles returns null when neither folder exists, which is why the result is checked
        // before the loop.
        File[] listFiles = file.listFiles();
        b_2.j(listFiles);
        List<DeletedFile> list = this.results;
        for (File file2 : listFiles) {
            if (!StringReplaceUtils.endsWith(file2.getName(), ".nomedia")) {
                String name = file2.getName();
                String absolutePath = file2.getAbsolutePath();
                long lastModified = file2.lastModified();
                String name2 = file2.getName();
                b_2.l(name2, "it.name");
                // The split is on a literal dot and the last piece is taken as the extension:
                // "a.b.mp4" gives "mp4", and a name without a dot is tested as a whole.
                String[] strings = (String[]) new Regex("\\.").split(name2).toArray(new String[0]);
                // The match is case sensitive, so "clip.MP4" is not marked as video; only "mp4"
                // and "gif" set the flag.
                list.add(new DeletedFile(name, absolutePath, lastModified, b_2.i(strings[strings.length - 1], "mp4") || b_2.i(strings[strings.length - 1], "gif"), false));
            }
        }
        return Unit.INSTANCE;
    }
}
