package app.recover.monitor;

import android.util.Log;

import app.listeners.WhatsAppNotificationListener;

import ads.signals.uw;

import kc.p_2;

import sc.k_2;

@ec.e_2(c = "com.app.recover.classes.RecursiveFileObserver$onEvent$2", f = "RecursiveFileObserver.kt", l = {}, m = "invokeSuspend")
public final class DeleteFileCoroutine extends ec.h_2 implements p_2 {
    public final String filePath;
    public final RecursiveFileObserver observer;

    public DeleteFileCoroutine(String filePath, RecursiveFileObserver observer, cc.d_2 continuation) {
        super(2, continuation);
        this.filePath = filePath;
        this.observer = observer;
    }

    @Override
    public final cc.d_2 p(Object value, cc.d_2 continuation) {
        return new DeleteFileCoroutine(this.filePath, this.observer, continuation);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        return ((DeleteFileCoroutine) p((uc.a0_2) scope, (cc.d_2) continuation)).r(zb.g_2.a);
    }

    // Records the deleted file under its media type unless it is a status
    @Override
    public final Object r(Object result) {
        dc.a_2 suspended = dc.a_2.COROUTINE_SUSPENDED;
        uw.v(result);
        String path = this.filePath;
        com.bumptech.glide.manager.b_2.j(path);
        if (!k_2.w(path, ".Statuses")) {
            Log.e("RecursiveFileObserver", "Delete File ");
            String deletedPath = this.filePath;
            com.bumptech.glide.manager.b_2.j(deletedPath);
            String[] parts = (String[]) k_2.F(deletedPath, new String[]{"/"}).toArray(new String[0]);
            String fileName = parts[parts.length - 1];
            String appType = WhatsAppNotificationListener.isWhatsApp ? "WhatsApp" : "WhatsAppBusiness";
            if (MediaFileTypes.isImage(fileName)) {
                MediaFileTypes.saveDeletedMedia(this.observer.context, "Image", appType);
            } else if (MediaFileTypes.isVideo(fileName)) {
                MediaFileTypes.saveDeletedMedia(this.observer.context, "Video", appType);
            } else if (MediaFileTypes.isVoiceNote(fileName)) {
                MediaFileTypes.saveDeletedMedia(this.observer.context, "Voice Note", appType);
            } else if (MediaFileTypes.isAudio(fileName)) {
                MediaFileTypes.saveDeletedMedia(this.observer.context, "Audio", appType);
            } else if (MediaFileTypes.isDocument(fileName)) {
                MediaFileTypes.saveDeletedMedia(this.observer.context, "Document", appType);
            }
        }
        return zb.g_2.a;
    }
}
