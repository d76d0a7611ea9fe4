package app.recover.files;

import android.content.Context;

import kotlin.text.StringsKt;

public final
class FolderWatchTask implements Runnable {
    public final Context context;

    public final String pathToWatch;

    public final String srcSubdirectory;

    public final String fileName;

    public
    FolderWatchTask(final Context context, final String pathToWatch, final String srcSubdirectory, final String fileName) {
        this.context = context;
        this.pathToWatch = pathToWatch;
        this.srcSubdirectory = srcSubdirectory;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        // The last argument is true unless the subdirectory name contains "Business", matching the
        // root choice in LatestFileTask.
        HelperForFiles.instance.copyFile(context, pathToWatch, srcSubdirectory, fileName, !StringsKt.contains(srcSubdirectory, "Business", false));
    }
}
