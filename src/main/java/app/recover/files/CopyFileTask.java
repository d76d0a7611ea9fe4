/*
 * Packages one file copy as a Runnable that hands the stored source directory, subdirectory and
 * file name to the shared HelperForFiles instance.
 */
package app.recover.files;

import android.content.Context;

import kotlin.text.StringsKt;

public final
class CopyFileTask implements Runnable {
    public final Context context;

    public final String srcDirectory;

    public final String srcSubdirectory;

    public final String fileName;

    public
    CopyFileTask(final Context context, final String srcDirectory, final String srcSubdirectory, final String fileName) {
        this.context = context;
        this.srcDirectory = srcDirectory;
        this.srcSubdirectory = srcSubdirectory;
        this.fileName = fileName;
    }

    @Override
    public final void run() {
        // The last argument is false only when srcSubdirectory contains "Business", matched
        // case-sensitively.
        HelperForFiles.instance.copyFile(context, srcDirectory, srcSubdirectory, fileName, !StringsKt.contains(srcSubdirectory, "Business", false));
    }
}
