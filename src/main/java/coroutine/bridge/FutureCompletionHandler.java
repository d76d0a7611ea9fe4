package coroutine.bridge;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;

import kotlin.jvm.functions.Function1;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import kotlin.jvm.internal.Lambda;

// Completes the future once the deferred finishes: cancelled, failed or with its result
public final class FutureCompletionHandler extends Lambda implements Function1 {
    public final Completer<Object> continuation;
    public final Deferred<Object> deferred;

    public FutureCompletionHandler(Completer<Object> continuation, Deferred<Object> deferred) {
        super(1);
        this.continuation = continuation;
        this.deferred = deferred;
    }

    /**
     * The argument is the deferred's failure cause, or null when it finished normally.
     */
    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        if (th != null) {
            // Cancellation cancels the future with interruption rather than storing it as an
            // exception.
            if (th instanceof CancellationException) {
                Completer<Object> completer = this.continuation;
                // The completer is marked done only if the future accepted this outcome. A future
                // completed elsewhere leaves the completer's completion untouched.
                completer.setCancelled();
            } else {
                Completer<Object> completer = this.continuation;
                completer.setException(th);
            }
        } else {
            Completer<Object> completer = this.continuation;
            // The result is read only on the success path, after the deferred finished without a
            // cause.
            Object result = this.deferred.getCompleted();
            completer.set(result);
        }
        return Unit.INSTANCE;
    }
}
