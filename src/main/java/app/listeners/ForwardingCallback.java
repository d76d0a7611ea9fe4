/*
 * Forwards two callback shapes to one stored target. As a critical section, it runs the worker of
 * a JobHost and returns null. As a Tasks success listener, it passes the result to a Kotlin
 * one-argument function.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import jobs.JobHost;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Target must be a JobHost for execute and a Function1 for onSuccess; the wrong one
 * throws ClassCastException.
 */
public final class ForwardingCallback implements OnSuccessListener, SynchronizationGuard.CriticalSection {

    public final Object target;

    public ForwardingCallback(Object target) {
        this.target = target;
    }

    @Override
    public final Object execute() {
        ((JobHost) this.target).worker.run();
        return null;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 function = (Function1) this.target;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        // Whatever the function returns is dropped.
        function.invoke(result);
    }
}
