package app.registry;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.fragment.app.p0_2;

import app.common.TaskContinuations;
import app.measurement2.ExpressionEvaluator;
import app.measurement2.Value;
import app.messaging.MessengerClient;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Plays two roles. The meaning of pending and bundle depends on which constructor built the
 * instance.
 */
public final class MessengerTaskHandler implements Continuation, ExpressionEvaluator {
    public final Object pending;
    public final Object bundle;

    /**
     * As a Continuation, pending must be a MessengerClient and bundle the request Bundle.
     */
    public MessengerTaskHandler(Object pending, Object bundle) {
        this.pending = pending;
        this.bundle = bundle;
    }

    @Override
    public final Object then(Task task) {
        MessengerClient messengerClient = (MessengerClient) this.pending;
        Bundle request = (Bundle) bundle;
        Objects.requireNonNull(messengerClient);
        // The request is re-sent only when the task succeeded and its result carries
        // "google.messenger". Otherwise the original task, failed or not, is returned unchanged.
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = messengerClient.send(request).onSuccessTask(Runnable::run, TaskContinuations.ON_SUCCESS);
            }
        }
        return task;
    }

    public MessengerTaskHandler() {
        pending = new AtomicReference<>();
        bundle = new ArrayMap<>();
    }

    @Override
    public final p0_2 evaluate(Value value) {
        // Requires pending to be a p0_2 and bundle a String. Any other types fail the cast.
        p0_2 txn = ((p0_2) pending).l();
        txn.p((String) bundle, value);
        return txn;
    }

}
