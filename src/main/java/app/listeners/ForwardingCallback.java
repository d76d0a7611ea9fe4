package app.listeners;

import com.app.recover.activities.MainActivity;
import com.bumptech.glide.manager.b_2;
import functions.SingleArgFunction;
import jobs.JobHost;
import sync.SyncGuard;
import tasks.SuccessListener;

/**
 * Context must be a JobHost for execute and a SingleArgFunction for onSuccess; the wrong one
 * throws ClassCastException.
 */
public final class ForwardingCallback implements SuccessListener, SyncGuard.GuardedBlock {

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
        SingleArgFunction function = (SingleArgFunction) this.context;
        int i = MainActivity.DEFAULT_FLAG;
        b_2.m(function, "$tmp0");
        function.invoke(obj);
    }
}
