/*
 * Watches a whole directory tree by keeping one SubdirectoryObserver per directory, each
 * forwarding events with a full path to this class's onEvent. startWatching walks the tree on a
 * coroutine scope backed by Dispatchers.Default and starts the child observers only after the
 * walk. stopWatching stops and clears them and needs startWatching to have run first. onEvent only
 * logs MODIFY and CREATE, copies a MOVED_TO file into the app's recovery folder and hands DELETE
 * to DeleteFileCoroutine, running both on coroutines in the shared scope. The root path decides
 * between WhatsApp and WhatsAppBusiness handling throughout.
 */
package app.recover.monitor;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.util.Log;


import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function2;


import com.app.recover.storage.SafFileCopier;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class RecursiveFileObserver extends FileObserver {
    /**
     * Per-directory observers. The list is null until startWatching first runs, and stopWatching
     * throws UninitializedPropertyAccessException while it is null. It is filled from a background
     * coroutine, so right after startWatching it may still be incomplete.
     */
    public ArrayList observers;
    /**
     * Scope on Dispatchers.Default, shared by every coroutine this observer launches; nothing here
     * cancels the scope itself.
     */
    public final CoroutineScope scope;
    public final Context context;
    /**
     * Root of the watched tree; any occurrence of WhatsApp Business/ in it selects the business
     * paths and folders.
     */
    public final String path;
    /**
     * Mask given to every SubdirectoryObserver, equal to the mask passed to super.
     */
    public final int eventMask;
    public final String tag;

    public RecursiveFileObserver(Context context, String path) {
        super(path, FileObserver.ALL_EVENTS);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.path = path;
        this.eventMask = FileObserver.ALL_EVENTS;
        this.tag = "recursive";
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, final String filePath) {
        // Events are compared with ==, so only an event code exactly equal to a constant takes its
        // branch; every other code returns without work.
        if (event == FileObserver.MODIFY) {
            Log.i(this.tag, "MODIFY: " + filePath);
            return;
        }
        if (event == FileObserver.CREATE) {
            Log.i(this.tag, "CREATE: " + filePath);
            return;
        }
        if (event == FileObserver.MOVED_TO) {
            // Copies a moved media file into the app's recovery folder
            @DebugMetadata(c = "com.app.recover.classes.RecursiveFileObserver$onEvent$1", f = "RecursiveFileObserver.kt", l = {}, m = "invokeSuspend")
            final class MoveFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

                MoveFileCoroutine(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((MoveFileCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Continuation create(Object value, Continuation completion) {
                    return new MoveFileCoroutine(completion);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    Log.i(RecursiveFileObserver.this.tag, "MOVE TO: " + filePath);
                    // Above Q (API 30 and later) the file is addressed by a document URI and
                    // copied by SafFileCopier; Q and below read it with plain streams.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // Newer Android versions: build the document URI for the file under Android/media
                        // of the app whose media tree this observer watches
                        if (!StringsKt.contains(RecursiveFileObserver.this.path, "WhatsApp Business/", false)) {
                            try {
                                String movedPath = filePath;
                                Intrinsics.checkNotNull(movedPath);
                                // Takes the part after the fixed com.whatsapp media prefix. If the
                                // path lacks that prefix, the split yields one element and index 1
                                // throws, which the catch below only logs.
                                String relativePath = StringsKt.replace(StringsKt.split(movedPath, new String[]{"/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/"}, false, 0).toArray(new String[0])[1], " ", "%20", false);
                                Pattern slashPattern = Pattern.compile("/");
                                Intrinsics.checkNotNullExpressionValue(slashPattern, "compile(pattern)");
                                // Spaces have become %20 and slashes now become %2F, so WhatsApp
                                // Images/IMG 1.jpg turns into WhatsApp%20Images%2FIMG%201.jpg
                                // before it is appended to the document id.
                                String encodedPath = slashPattern.matcher(relativePath).replaceAll("%2F");
                                Intrinsics.checkNotNullExpressionValue(encodedPath, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                String documentUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" + encodedPath;
                                Log.i("RecursiveFileObserver", "onEvent:  Final Path  :" + documentUri);
                                String[] parts = StringsKt.split(filePath, new String[]{"/"}, false, 0).toArray(new String[0]);
                                String fileName = parts[parts.length - 1];
                                // Status files are skipped; the test is case-sensitive.
                                if (!StringsKt.contains(documentUri, ".Statuses", false)) {
                                    // Copies into a folder named Deleted; the business branch
                                    // below uses DeletedBusiness.
                                    SafFileCopier.Companion.copyFile(RecursiveFileObserver.this.context, documentUri, fileName, "Deleted");
                                }
                            } catch (Exception e) {
                                Log.i("RecursiveFileObserver", "Exception :" + e.getMessage());
                            }
                        } else {
                            try {
                                String movedPath = filePath;
                                Intrinsics.checkNotNull(movedPath);
                                // Same encoding as above, with the business prefix; that prefix's
                                // space-containing folder name is already written as %20 in the
                                // URI base.
                                String relativePath = StringsKt.replace(StringsKt.split(movedPath, new String[]{"/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/"}, false, 0).toArray(new String[0])[1], " ", "%20", false);
                                Pattern slashPattern = Pattern.compile("/");
                                Intrinsics.checkNotNullExpressionValue(slashPattern, "compile(pattern)");
                                String encodedPath = slashPattern.matcher(relativePath).replaceAll("%2F");
                                Intrinsics.checkNotNullExpressionValue(encodedPath, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                String documentUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F" + encodedPath;
                                String[] parts = StringsKt.split(filePath, new String[]{"/"}, false, 0).toArray(new String[0]);
                                String fileName = parts[parts.length - 1];
                                if (!StringsKt.contains(documentUri, ".Statuses", false)) {
                                    SafFileCopier.Companion.copyFile(RecursiveFileObserver.this.context, documentUri, fileName, "DeletedBusiness");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Ends this copy only; later events still launch in the shared scope.
                                JobKt.cancel(getContext(), null);
                                Log.i("RecursiveFileObserver", "Exception :" + e.getMessage());
                            }
                        }
                    } else {
                        String movedPath = filePath;
                        Intrinsics.checkNotNull(movedPath);
                        String[] parts = StringsKt.split(movedPath, new String[]{"/"}, false, 0).toArray(new String[0]);
                        final String fileName = parts[parts.length - 1];
                        File source = new File(filePath);
                        // The target folder depends on the root path; FileOutputStream truncates,
                        // so a later file with the same name replaces the earlier copy.
                        final File target = !StringsKt.contains(RecursiveFileObserver.this.path, "WhatsApp Business/", false) ? new File(RecursiveFileObserver.this.context.getExternalFilesDir("/RecoverDeleted").getAbsolutePath() + "/Deleted/" + fileName) : new File(RecursiveFileObserver.this.context.getExternalFilesDir("/RecoverDeleted").getAbsolutePath() + "/DeletedBusiness/" + fileName);
                        if (!StringsKt.contains(filePath, ".Statuses", false)) {
                            // try-with-resources closes both streams even when the copy fails
                            // midway.
                            try (FileInputStream fileInputStream = new FileInputStream(source);
                                 FileOutputStream fileOutputStream = new FileOutputStream(target)) {
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    // read returns -1 at end of stream; the loop writes only the
                                    // bytes actually read, so a final partial buffer is copied
                                    // exactly.
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                            } catch (IOException e) {
                                // On failure only this copy's job is cancelled; the partly written
                                // target file is left in place.
                                JobKt.cancel(getContext(), null);
                                e.printStackTrace();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // Launched and not awaited, so onEvent returns at once and several copies may run at
            // the same time.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoveFileCoroutine(null));
            return;
        }
        if (event != FileObserver.DELETE) {
            return;
        }
        // filePath is passed on as given; DeleteFileCoroutine works out the media kind.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteFileCoroutine(filePath, this, null));
    }

    @Override // android.os.FileObserver
    public final void startWatching() {
        // A fresh list replaces any earlier one; observers held only by the earlier list are not
        // stopped here.
        this.observers = new ArrayList();
        // Walks the directory tree and starts one observer per directory
        @DebugMetadata(c = "com.app.recover.classes.RecursiveFileObserver$startWatching$1", f = "RecursiveFileObserver.kt", l = {}, m = "invokeSuspend")
        final class StartWatchingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

            StartWatchingCoroutine(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                return ((StartWatchingCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation create(Object value, Continuation completion) {
                return new StartWatchingCoroutine(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                // Depth-first walk with an explicit stack, so deep trees do not grow the call
                // stack; the root itself gets an observer too.
                Stack stack = new Stack();
                try {
                    stack.push(RecursiveFileObserver.this.path);
                    while (!stack.isEmpty()) {
                        String parent = (String) stack.pop();
                        ArrayList observerList = RecursiveFileObserver.this.observers;
                        if (observerList == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mObservers");
                            throw null;
                        }
                        Intrinsics.checkNotNullExpressionValue(parent, "parent");
                        // Each observer watches one directory only; directories created after this
                        // walk get none until startWatching runs again.
                        observerList.add(RecursiveFileObserver.this.new SubdirectoryObserver(parent, RecursiveFileObserver.this.eventMask));
                        File[] children = new File(parent).listFiles();
                        // listFiles returns null for unreadable paths or non-directories, which
                        // still got an observer above but are not descended into.
                        if (children == null) {
                            continue;
                        }
                        for (File file : children) {
                            if (file.isDirectory() && !Intrinsics.areEqual(file.getName(), ".") && !Intrinsics.areEqual(file.getName(), "..")) {
                                stack.push(file.getPath());
                            }
                            Log.e(RecursiveFileObserver.this.tag, "Inner For ");
                        }
                        Log.e(RecursiveFileObserver.this.tag, "startWatching ");
                    }
                    ArrayList allObservers = RecursiveFileObserver.this.observers;
                    if (allObservers == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mObservers");
                        throw null;
                    }
                    // Observers start only after the whole tree is collected, so events that
                    // happen during the walk are missed.
                    Iterator it = allObservers.iterator();
                    while (it.hasNext()) {
                        FileObserver observer = (SubdirectoryObserver) it.next();
                        Log.e(RecursiveFileObserver.this.tag, "for Loop Start ");
                        observer.startWatching();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    JobKt.cancel(getContext(), null);
                }
                return Unit.INSTANCE;
            }
        }
        // The walk runs off the caller's thread; startWatching returns before any child observer
        // is active.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartWatchingCoroutine(null));
    }

    @Override // android.os.FileObserver
    public final void stopWatching() {
        ArrayList observerList = this.observers;
        if (observerList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mObservers");
            throw null;
        }
        Iterator it = observerList.iterator();
        while (it.hasNext()) {
            ((SubdirectoryObserver) it.next()).stopWatching();
            Log.e(this.tag, "stop Watching ");
        }
        ArrayList allObservers = this.observers;
        if (allObservers != null) {
            // Clearing lets a later stopWatching run as a no-op until startWatching refills the
            // list.
            allObservers.clear();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mObservers");
            throw null;
        }
    }

    /**
     * Per-directory observer that holds no logic of its own and relays every event to the
     * enclosing observer.
     */
    public final class SubdirectoryObserver extends FileObserver {
        public String path;

        public SubdirectoryObserver(String path, int mask) {
            super(path, mask);
            this.path = path;
        }

        @Override // android.os.FileObserver
        public final void onEvent(int event, String name) {
            // Joins the directory and the name, so /root/Media plus IMG.jpg gives
            // /root/Media/IMG.jpg, and onEvent and the coroutines receive a full path.
            String path = this.path + "/" + name;
            RecursiveFileObserver.this.onEvent(event, path);
        }
    }
}
