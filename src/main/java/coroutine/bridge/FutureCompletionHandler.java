package coroutine.bridge;

import java.util.concurrent.CancellationException;

import core.Unit;

import coroutines.Deferred;

import functions.Consumer;

import futures.Completer;
import futures.SafeFuture;

import lambdas.Lambda;

// Completes the future once the deferred finishes: cancelled, failed or with its result
public final class FutureCompletionHandler extends Lambda implements Consumer {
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
                // attemptedSetting is set even when the future is null or already completed.
                completer.attemptedSetting = true;
                SafeFuture<Object> future = completer.future;
                // markCompleted runs only if the future accepted this outcome. A future completed
                // elsewhere leaves the completer's completion untouched.
                if (future != null && future.delegate.cancel(true)) {
                    completer.markCompleted();
                }
            } else {
                Completer<Object> completer = this.continuation;
                completer.attemptedSetting = true;
                SafeFuture<Object> future = completer.future;
                if (future != null && future.setException(th)) {
                    completer.markCompleted();
                }
            }
        } else {
            Completer<Object> completer = this.continuation;
            // The result is read only on the success path, after the deferred finished without a
            // cause.
            Object result = this.deferred.getResult();
            completer.attemptedSetting = true;
            SafeFuture<Object> future = completer.future;
            if (future != null && future.delegate.set(result)) {
                completer.markCompleted();
            }
        }
        return Unit.INSTANCE;
    }
}
