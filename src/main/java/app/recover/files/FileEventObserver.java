/*
 * Reacts to events in one folder. The full path goes to the constructor, and its relative part,
 * srcSubdirectory, chooses the media label. A move into the folder starts a new thread running
 * CopyFileTask with the context, the path, the relative part and the file name, which keeps the
 * copy off the thread that delivers events. A delete picks a label from text in srcSubdirectory
 * and launches NotifyDeletedCoroutine on the shared HelperForFiles.scope, handing over the label
 * in an ObjectRef. Events are compared with ==, so any other event value is ignored.
 */
package app.recover.files;

import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;
import android.util.Log;

import com.app.recover.activities.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

/**
 * Watches one media folder. Files moved in are copied by a CopyFileTask. Deletions post a
 * notice for the matching media type through NotifyDeletedCoroutine.
 */
public final class FileEventObserver extends FileObserver {
    public final String watchedPath;
    public final String srcSubdirectory;
    public final Context context;

    /**
     * The superclass only records the path; events arrive only after startWatching() is called on
     * the instance.
     */
    public FileEventObserver(String path, String srcSubdirectory, Context context) {
        super(path);
        this.watchedPath = path;
        this.srcSubdirectory = srcSubdirectory;
        this.context = context;
    }

    @Override
    public final void onEvent(int event, String fileName) {
        if (event == FileObserver.MOVED_TO && !Intrinsics.areEqual(fileName, ".nomedia")) {
            Log.d("String123", "Saving caught............." + srcSubdirectory);

            new Thread(new CopyFileTask(context, watchedPath, srcSubdirectory, fileName)).start();
        }
        else if (event == FileObserver.DELETE) {
            Log.e("NotificationCheck", "onEvent: " + watchedPath);
            try {
                // This intent and its type extra are built but never sent; only the label reaches
                // NotifyDeletedCoroutine.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("fromNotification", true);
                ObjectRef label = new ObjectRef<>();
                label.element = "Image";
                // The checks are case-sensitive and run in the order Images/, Video/, voice notes,
                // Audio/, Documents/; the first match wins, and with no match the defaults Image
                // and type 0 stay.
                boolean matched = StringsKt.contains(srcSubdirectory, "Images/", false);
                int type = 0;
                if (!matched) {
                    matched = StringsKt.contains(srcSubdirectory, "Video/", false);
                    if (!matched) {
                        String subdirectory = srcSubdirectory;
                        // The voice-note test looks only at the text before the first slash, so
                        // WhatsApp Voice Notes/abc/ gives WhatsApp Voice Notes. With no slash,
                        // indexOf gives -1, substring throws, and the catch below logs it, so no
                        // notice is launched.
                        String topFolder = subdirectory.substring(0, StringsKt.indexOf(subdirectory, "/", 0, false));
                        Intrinsics.checkNotNullExpressionValue(topFolder, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        if (StringsKt.contains(topFolder, "Voice Notes", false)) {
                            label.element = "Voice Note";
                            type = 2;
                        } else {
                            matched = StringsKt.contains(srcSubdirectory, "Audio/", false);
                            if (!matched) {
                                matched = StringsKt.contains(srcSubdirectory, "Documents/", false);
                                if (matched) {
                                    label.element = "Document";
                                    type = 4;
                                }
                            } else {
                                type = 3;
                                label.element = "Audio";
                            }
                        }
                    } else {
                        type = 1;
                        label.element = "Video";
                    }
                }
                intent.putExtra("type", type);
                Log.e("NotificationCheck", "onEvent: above thread");
                // The coroutine reads the label on a Default dispatcher thread, not on this one;
                // nothing changes the label after this point.
                BuildersKt.launch(HelperForFiles.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotifyDeletedCoroutine(context, label, null));
            } catch (Exception e) {
                Log.e("NotificationCheck", "onEvent: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
