package work.constraints;

import android.content.Intent;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import androidx.core.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose behaviour is picked by kind: 0 only checks a ConstraintTrackingWorker and an inner
 * future (the worker's lock and future are private to WorkManager), any other kind passes an Intent
 * to a Consumer.
 */
public final class ConstraintRunnable implements Runnable {

    public final int kind;

    public final Object arg;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                ListenableFuture innerFuture = (ListenableFuture) this.arg;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(innerFuture, "$innerFuture");
                break;
            default:
                ((Consumer) this.target).accept((Intent) this.arg);
                break;
        }
    }

    public ConstraintRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }
}
