package app.recover.monitor;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.util.Log;

import androidx.activity.d0_2;

import app.listeners.WhatsAppNotificationListener;

import ads.signals.uw;
import ads.signals.w32;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;
import java.util.regex.Pattern;

import kc.p_2;

import sc.k_2;

import storage.SafFileCopier;

import uc.b0_2;
import uc.o0_2;

public final class RecursiveFileObserver extends FileObserver {
    public ArrayList observers;
    public final zc.d_2 scope;
    public final Context context;
    public final String path;
    public final int eventMask;
    public final String tag;

    public RecursiveFileObserver(Context context, String path) {
        super(path, 4095);
        com.bumptech.glide.manager.b_2.m(context, "context");
        this.context = context;
        this.path = path;
        this.eventMask = 4095;
        this.tag = "recursive";
        this.scope = (zc.d_2) b0_2.a(o0_2.b);
    }

    @Override // android.os.FileObserver
    public final void onEvent(int event, final String filePath) {
        if (event == 2) {
            Log.i(this.tag, "MODIFY: " + filePath);
            return;
        }
        if (event == 256) {
            Log.i(this.tag, "CREATE: " + filePath);
            return;
        }
        if (event == 128) {
            // Copies a moved media file into the app's recovery folder
            @ec.e_2(c = "com.app.recover.classes.RecursiveFileObserver$onEvent$1", f = "RecursiveFileObserver.kt", l = {}, m = "invokeSuspend")
            final class MoveFileCoroutine extends ec.h_2 implements p_2 {

                MoveFileCoroutine(cc.d_2 completion) {
                    super(2, completion);
                }

                @Override
                public final Object j(Object scope, Object completion) {
                    return ((MoveFileCoroutine) p((uc.a0_2) scope, (cc.d_2) completion)).r(zb.g_2.a);
                }

                @Override
                public final cc.d_2 p(Object value, cc.d_2 completion) {
                    return new MoveFileCoroutine(completion);
                }

                @Override
                public final Object r(Object result) {
                    dc.a_2 suspended = dc.a_2.COROUTINE_SUSPENDED;
                    uw.v(result);
                    Log.i(RecursiveFileObserver.this.tag, "MOVE TO: " + filePath);
                    if (Build.VERSION.SDK_INT > 29) {
                        // Newer Android versions: build the document URI for the file under Android/media
                        if (WhatsAppNotificationListener.isWhatsApp) {
                            try {
                                String movedPath = filePath;
                                com.bumptech.glide.manager.b_2.j(movedPath);
                                String relativePath = sc.h_2.u(((String[]) k_2.F(movedPath, new String[]{"/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/"}).toArray(new String[0]))[1], " ", "%20");
                                Pattern slashPattern = Pattern.compile("/");
                                com.bumptech.glide.manager.b_2.l(slashPattern, "compile(pattern)");
                                String encodedPath = slashPattern.matcher(relativePath).replaceAll("%2F");
                                com.bumptech.glide.manager.b_2.l(encodedPath, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                String documentUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F" + encodedPath;
                                Log.i("RecursiveFileObserver", "onEvent:  Final Path  :" + documentUri);
                                String[] parts = (String[]) k_2.F(filePath, new String[]{"/"}).toArray(new String[0]);
                                String fileName = parts[parts.length - 1];
                                if (!k_2.w(documentUri, ".Statuses")) {
                                    SafFileCopier.INSTANCE.copyFile(RecursiveFileObserver.this.context, documentUri, fileName, "Deleted");
                                }
                            } catch (RuntimeException e) {
                                Log.i("RecursiveFileObserver", "Exception :" + e.getMessage());
                            }
                        } else {
                            try {
                                String movedPath = filePath;
                                com.bumptech.glide.manager.b_2.j(movedPath);
                                String relativePath = sc.h_2.u(((String[]) k_2.F(movedPath, new String[]{"/storage/emulated/0/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/"}).toArray(new String[0]))[1], " ", "%20");
                                Pattern slashPattern = Pattern.compile("/");
                                com.bumptech.glide.manager.b_2.l(slashPattern, "compile(pattern)");
                                String encodedPath = slashPattern.matcher(relativePath).replaceAll("%2F");
                                com.bumptech.glide.manager.b_2.l(encodedPath, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                                String documentUri = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F" + encodedPath;
                                String[] parts = (String[]) k_2.F(filePath, new String[]{"/"}).toArray(new String[0]);
                                String fileName = parts[parts.length - 1];
                                if (!k_2.w(documentUri, ".Statuses")) {
                                    SafFileCopier.INSTANCE.copyFile(RecursiveFileObserver.this.context, documentUri, fileName, "DeletedBusiness");
                                }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                b0_2.b(RecursiveFileObserver.this.scope);
                                Log.i("RecursiveFileObserver", "Exception :" + e.getMessage());
                            }
                        }
                    } else {
                        String movedPath = filePath;
                        com.bumptech.glide.manager.b_2.j(movedPath);
                        String[] parts = (String[]) k_2.F(movedPath, new String[]{"/"}).toArray(new String[0]);
                        final String fileName = parts[parts.length - 1];
                        File source = new File(filePath);
                        final File target = WhatsAppNotificationListener.isWhatsApp ? new File(d0_2.a(RecursiveFileObserver.this.context.getExternalFilesDir("/RecoverDeleted").getAbsolutePath(), "/Deleted/", fileName)) : new File(d0_2.a(RecursiveFileObserver.this.context.getExternalFilesDir("/RecoverDeleted").getAbsolutePath(), "/DeletedBusiness/", fileName));
                        if (!k_2.w(filePath, ".Statuses")) {
                            try {
                                FileInputStream fileInputStream = new FileInputStream(source);
                                FileOutputStream fileOutputStream = new FileOutputStream(target);
                                byte[] buffer = new byte[1024];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read <= 0) {
                                        break;
                                    }
                                    fileOutputStream.write(buffer, 0, read);
                                }
                                fileInputStream.close();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                b0_2.b(RecursiveFileObserver.this.scope);
                                e.printStackTrace();
                            }
                        }
                    }
                    return zb.g_2.a;
                }
            }
            w32.d(this.scope, null, new MoveFileCoroutine(null), 3);
            return;
        }
        if (event != 512) {
            return;
        }
        w32.d(this.scope, null, new DeleteFileCoroutine(filePath, this, null), 3);
    }

    @Override // android.os.FileObserver
    public final void startWatching() {
        this.observers = new ArrayList();
        // Walks the directory tree and starts one observer per directory
        @ec.e_2(c = "com.app.recover.classes.RecursiveFileObserver$startWatching$1", f = "RecursiveFileObserver.kt", l = {}, m = "invokeSuspend")
        final class StartWatchingCoroutine extends ec.h_2 implements p_2 {

            StartWatchingCoroutine(cc.d_2 completion) {
                super(2, completion);
            }

            @Override
            public final Object j(Object scope, Object completion) {
                return ((StartWatchingCoroutine) p((uc.a0_2) scope, (cc.d_2) completion)).r(zb.g_2.a);
            }

            @Override
            public final cc.d_2 p(Object value, cc.d_2 completion) {
                return new StartWatchingCoroutine(completion);
            }

            @Override
            public final Object r(Object result) {
                dc.a_2 suspended = dc.a_2.COROUTINE_SUSPENDED;
                uw.v(result);
                Stack stack = new Stack();
                try {
                    stack.push(RecursiveFileObserver.this.path);
                    while (!stack.isEmpty()) {
                        String parent = (String) stack.pop();
                        ArrayList observerList = RecursiveFileObserver.this.observers;
                        if (observerList == null) {
                            com.bumptech.glide.manager.b_2.r("mObservers");
                            throw null;
                        }
                        RecursiveFileObserver recursiveFileObserver = RecursiveFileObserver.this;
                        com.bumptech.glide.manager.b_2.l(parent, "parent");
                        observerList.add(recursiveFileObserver.new SubdirectoryObserver(parent, RecursiveFileObserver.this.eventMask));
                        File[] children = new File(parent).listFiles();
                        if (children == null) {
                            continue;
                        }
                        for (File file : children) {
                            if (file.isDirectory() && !com.bumptech.glide.manager.b_2.i(file.getName(), ".") && !com.bumptech.glide.manager.b_2.i(file.getName(), "..")) {
                                stack.push(file.getPath());
                            }
                            Log.e(RecursiveFileObserver.this.tag, "Inner For ");
                        }
                        Log.e(RecursiveFileObserver.this.tag, "startWatching ");
                    }
                    ArrayList allObservers = RecursiveFileObserver.this.observers;
                    if (allObservers == null) {
                        com.bumptech.glide.manager.b_2.r("mObservers");
                        throw null;
                    }
                    Iterator it = allObservers.iterator();
                    while (it.hasNext()) {
                        FileObserver observer = (SubdirectoryObserver) it.next();
                        Log.e(RecursiveFileObserver.this.tag, "for Loop Start ");
                        observer.startWatching();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    b0_2.b(RecursiveFileObserver.this.scope);
                }
                return zb.g_2.a;
            }
        }
        w32.d(this.scope, null, new StartWatchingCoroutine(null), 3);
    }

    @Override // android.os.FileObserver
    public final void stopWatching() {
        ArrayList observerList = this.observers;
        if (observerList == null) {
            com.bumptech.glide.manager.b_2.r("mObservers");
            throw null;
        }
        Iterator it = observerList.iterator();
        while (it.hasNext()) {
            ((SubdirectoryObserver) it.next()).stopWatching();
            Log.e(this.tag, "stop Watching ");
        }
        ArrayList allObservers = this.observers;
        if (allObservers != null) {
            allObservers.clear();
        } else {
            com.bumptech.glide.manager.b_2.r("mObservers");
            throw null;
        }
    }

    public final class SubdirectoryObserver extends FileObserver {
        public String path;

        public SubdirectoryObserver(String path, int mask) {
            super(path, mask);
            this.path = path;
        }

        @Override // android.os.FileObserver
        public final void onEvent(int event, String name) {
            String path = d0_2.a(this.path, "/", name);
            RecursiveFileObserver.this.onEvent(event, path);
        }
    }
}
