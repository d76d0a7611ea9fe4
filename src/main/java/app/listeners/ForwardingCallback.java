package app.listeners;

import com.app.recover.activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import jobs.JobHost;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Context must be a JobHost for execute and a Function1 for onSuccess; the wrong one
 * throws ClassCastException.
 */
public final class ForwardingCallback implements OnSuccessListener, SynchronizationGuard.CriticalSection {

    public final Object context;

    public ForwardingCallback(Object obj) {
        this.context = obj;
    }

    @Override
    public final Object execute() {
        ((JobHost) this.context).worker.run();
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = (Function1) this.context;
        int i = MainActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
