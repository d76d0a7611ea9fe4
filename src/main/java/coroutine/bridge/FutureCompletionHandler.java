package coroutine.bridge;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.functions.Function1;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import kotlin.jvm.internal.Lambda;

// Completes the future once the deferred finishes: cancelled, failed or with its result
public final class FutureCompletionHandler extends Lambda implements Function1 {
    public final Completer<Object> completer;
    public final Deferred<Object> deferred;

    public FutureCompletionHandler(Completer<Object> completer, Deferred<Object> deferred) {
        super(1);
        this.completer = completer;
        this.deferred = deferred;
    }

    /**
     * The argument is the deferred's failure cause, or null when it finished normally.
     */
    @Override
    public final Object invoke(Object value) {
        Throwable cause = (Throwable) value;
        if (cause != null) {
            // Cancellation cancels the future with interruption rather than storing it as an
            // exception.
            if (cause instanceof CancellationException) {
                // The completer is marked done only if the future accepted this outcome. A future
                // completed elsewhere leaves the completer's completion untouched.
                this.completer.setCancelled();
            } else {
                this.completer.setException(cause);
            }
        } else {
            // The result is read only on the success path, after the deferred finished without a
            // cause.
            Object result = this.deferred.getCompleted();
            this.completer.set(result);
        }
        return Unit.INSTANCE;
    }
}
