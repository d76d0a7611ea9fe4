package app.foreground;

import androidx.work.impl.foreground.a_2;

import constraints.ConstraintTracking;

import coroutines.Job;

import keys.WorkSpecKeys;

import model.WorkSpec;

import work.Processor;
import work.WorkerWrapper;

/**
 * Runnable that starts constraint tracking for one running work spec, identified by its id.
 */
public final class WorkStarter implements Runnable {
    public final a_2 service;
    public final String workSpecId;

    public WorkStarter(a_2 service, String workSpecId) {
        this.service = service;
        this.workSpecId = workSpecId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Processor processor = this.service.t.f;
        String id = this.workSpecId;
        // Reads the spec under the processor lock so the worker cannot be removed while it is
        // read. The rest of the work is done outside that lock.
        WorkSpec workSpec = null;
        synchronized (processor.lock) {
            WorkerWrapper wrapper = processor.getWorker(id);
            if (wrapper != null) {
                workSpec = wrapper.workSpec;
            }
        }
        // An id with no running worker is ignored.
        if (workSpec == null) {
            return;
        }
        // Only work with constraints gets its constraints tracked
        if (workSpec.hasConstraints()) {
            Object lock = this.service.v;
            // Both maps are updated under the service lock so that the spec and its listening job
            // are recorded together.
            synchronized (lock) {
                this.service.y.put(WorkSpecKeys.keyOf(workSpec), workSpec);
                a_2 dispatcher = this.service;
                // The returned job is kept under the same key as the spec, so both can later be
                // found by that key.
                Job job = ConstraintTracking.listen(dispatcher.A, workSpec, dispatcher.u.d(), this.service);
                this.service.z.put(WorkSpecKeys.keyOf(workSpec), job);
            }
        }
    }
}
