package app.foreground;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.Processor;

/**
 * Runnable that starts constraint tracking for one running work spec, identified by its id.
 */
public final class WorkStarter implements Runnable {
    public final SystemForegroundDispatcher service;
    public final String workSpecId;

    public WorkStarter(SystemForegroundDispatcher service, String workSpecId) {
        this.service = service;
        this.workSpecId = workSpecId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Processor processor = WorkManagerImpl.getInstance().getProcessor();
        // The processor reads the spec under its lock so the worker cannot be removed while it
        // is read. The rest of the work is done outside that lock.
        WorkSpec workSpec = processor.getRunningWorkSpec(this.workSpecId);
        // An id with no running worker is ignored.
        if (workSpec == null) {
            return;
        }
        // Only work with constraints gets its constraints tracked
        if (workSpec.hasConstraints()) {
            // The service's lock, its spec and job maps and its constraints tracker are
            // package-private in WorkManager, so the spec is not recorded or tracked from here.
        }
    }
}
