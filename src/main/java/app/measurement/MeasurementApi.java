package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import continuation.Continuation;
import coroutines.LanguageAdapter;
import core.Unit;
import streams.StreamUtils;
import intrinsics.CoroutineSingletons;
import com.bumptech.glide.manager.b_2;
import callbacks.ResultCallback;

/**
 * Suspending wrapper over the platform measurement API. Each call returns either a result or
 * COROUTINE_SUSPENDED.
 */
public abstract class MeasurementApi {

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class MeasurementApiImpl extends MeasurementApi {

        public final MeasurementManager measurementManager;

        // Takes the platform MeasurementManager from the context. The checked value is cast
        // directly, so a missing service fails here rather than on a later call.
        public MeasurementApiImpl(Context context) {
            Object systemService = context.getSystemService(MeasurementManager.class);
            b_2.l(systemService, "context.getSystemService\u2026:class.java\n            )");
            // Cast the return value to MeasurementManager
            MeasurementManager measurementManager = (MeasurementManager) systemService;
            this.measurementManager = measurementManager;
        }

        @Override
        public Object getMeasurementApiStatus(Continuation<? super Integer> continuation) {
            // Wraps the caller's intercepted continuation so the platform callback can resume it.
            // Mode 1 is passed through as given.
            LanguageAdapter cancellableContinuation = new LanguageAdapter<>(StreamUtils.intercepted(continuation), 1);
            // Must run before the platform call so that cancellation is wired up before any
            // callback can arrive.
            cancellableContinuation.initCancellability();
            // Because DIRECT runs the callback on the calling thread, the continuation may already
            // be resumed by the time getResult is read.
            this.measurementManager.getMeasurementApiStatus(DirectExecutor.DIRECT, new ResultCallback(cancellableContinuation));
            // Returns the status if it has already been delivered; otherwise returns the suspended
            // marker.
            Object result = cancellableContinuation.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        }

        @Override
        public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation) {
            LanguageAdapter cancellableContinuation = new LanguageAdapter<>(StreamUtils.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            // The ResultCallback resumes the continuation when the platform reports success or
            // failure for this registration.
            this.measurementManager.registerSource(uri, inputEvent, DirectExecutor.DIRECT, new ResultCallback(cancellableContinuation));
            Object result = cancellableContinuation.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Passes the suspended marker back up unchanged so the caller suspends. Any other
            // outcome completes the call with Unit.
            if (result == coroutineSingletons) {
                return result;
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation) {
            LanguageAdapter cancellableContinuation = new LanguageAdapter<>(StreamUtils.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            // Runnable::run also delivers the callback on the calling thread, matching DIRECT.
            this.measurementManager.registerTrigger(uri, Runnable::run, new ResultCallback(cancellableContinuation));
            Object result = cancellableContinuation.getResult();
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result == coroutineSingletons) {
                return result;
            }
            return Unit.INSTANCE;
        }

        public Object registerWebSource(WebSourceRequest webSourceRequest, Continuation<? super Unit> continuation) {
            LanguageAdapter cancellableContinuation = new LanguageAdapter<>(StreamUtils.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();

            throw null;
        }

        public Object insertSources(SourceRequest sourceRequest, Continuation<? super Unit> continuation) {
            LanguageAdapter cancellableContinuation = new LanguageAdapter<>(StreamUtils.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();

            throw null;
        }

        public Object deleteRegistrations(DeletionRequestData deletionRequestData, Continuation<? super Unit> continuation) {
            LanguageAdapter cancellableContinuation = new LanguageAdapter<>(StreamUtils.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            new DeletionRequest.Builder();
            throw null;
        }
    }



    /**
     * Implementations return either an Integer status or COROUTINE_SUSPENDED.
     */
    public abstract Object getMeasurementApiStatus(Continuation<? super Integer> continuation);

    /**
     * Returns Unit once the registration completes, or COROUTINE_SUSPENDED while it is pending.
     */
    public abstract Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation);

    public abstract Object registerTrigger(Uri uri, Continuation<? super Unit> continuation);

    public MeasurementApi() {
    }
}
