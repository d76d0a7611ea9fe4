package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Stand-in for datatransport's WorkInitializer, whose store and scheduler are private: only the
 * library branch of app.fragments.MultiTask (execute) reaches it.
 */
public class WorkInitializer {

    public EventStore store;
    public WorkScheduler scheduler;
}
