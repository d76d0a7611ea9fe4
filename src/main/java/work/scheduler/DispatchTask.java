package work.scheduler;

import android.service.notification.StatusBarNotification;

import app.listeners.WhatsAppNotificationListener;

/**
 * Runnable whose type picks the work done on the two stored objects; type 2 reads one posted
 * notification on the listener's worker thread.
 */
public final class DispatchTask implements Runnable {

    public final int type;
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2:
                WhatsAppNotificationListener.process((StatusBarNotification) this.first, (WhatsAppNotificationListener) this.second);
                return;
            default:
                return;
        }
    }
}
