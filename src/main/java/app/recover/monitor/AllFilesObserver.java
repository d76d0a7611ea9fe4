/*
 * Watches one directory for all FileObserver events, logs each event's watched path and name, and
 * passes the event code, the name and this observer to a FileEventTask run on its own new thread.
 */
package app.recover.monitor;

import android.content.Context;
import android.os.FileObserver;
import android.util.Log;

import app.recover.tasks.FileEventTask;
import kotlin.jvm.internal.Intrinsics;

public final class AllFilesObserver extends FileObserver {
    public Context context;

    public String path;

    public final String tag;

    public AllFilesObserver(Context context, String path) {
        super(path, FileObserver.ALL_EVENTS);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.path = path;
        new StatusFiles(this.context);
        this.tag = "AllObserver";
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, String fileName) {
        Log.e(this.tag, " path Received  " + this.path);
        Log.e(this.tag, " path Received  " + fileName + "  ");
        // Each event gets a fresh thread, so events can be handled concurrently and finish out of
        // order.
        new Thread(new FileEventTask(event, this, fileName)).start();
    }
}
