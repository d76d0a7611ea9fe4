package work.constraints;

import android.content.Intent;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import androidx.core.util.Consumer;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable whose behaviour is picked by id: 0 only checks a ConstraintTrackingWorker and an inner
 * future (the worker's lock and future are private to WorkManager), any other id passes an Intent
 * to a Consumer.
 */
public final class ConstraintRunnable implements Runnable {

    public final int id;

    public final Object arg;
    public final Object target;

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                ListenableFuture resultHolder = (ListenableFuture) this.arg;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                Intrinsics.checkNotNullParameter(resultHolder, "$innerFuture");
                break;
            default:
                ((Consumer) this.target).accept((Intent) this.arg);
                break;
        }
    }

    public ConstraintRunnable(Object arg, Object target, int id) {
        this.id = id;
        this.target = arg;
        this.arg = target;
    }
}
