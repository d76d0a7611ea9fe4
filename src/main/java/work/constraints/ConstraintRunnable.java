package work.constraints;

import android.content.Intent;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bumptech.glide.manager.b_2;
import concurrent.ResultHolder;
import db.IntentConsumer;
import futures.ListenableFuture;

/**
 * Runnable whose behaviour is picked by id: 0 settles a ConstraintTrackingWorker's future from an
 * inner one, any other id passes an Intent to an IntentConsumer.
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
                ResultHolder resultHolder = (ResultHolder) this.arg;
                b_2.m(constraintTrackingWorker, "this$0");
                b_2.m(resultHolder, "$innerFuture");
                // The check of z and the write to A happen under the lock on y, so the flag cannot
                // change between the test and the completion of the future.
                synchronized (constraintTrackingWorker.y) {
                    // When z is set, the inner result is dropped and A is completed through
                    // isSuccess instead of following the inner future.
                    if (constraintTrackingWorker.z) {
                        ListenableFuture<androidx.work.c_2.a_2> listenableFuture = constraintTrackingWorker.A;
                        b_2.l(listenableFuture, "future");
                        ConstraintUtils.isSuccess(listenableFuture);
                    } else {
                        constraintTrackingWorker.A.setFuture(resultHolder);
                    }
                }
                break;
            default:
                ((IntentConsumer) this.target).accept((Intent) this.arg);
                break;
        }
    }

    public ConstraintRunnable(Object arg, Object target, int id) {
        this.id = id;
        this.target = arg;
        this.arg = target;
    }
}
