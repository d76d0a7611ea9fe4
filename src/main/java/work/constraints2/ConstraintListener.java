package work.constraints2;

import androidx.work.impl.model.WorkSpec;

public interface ConstraintListener {
    /**
     * Called with the work item and the constraint state just computed for it.
     */
    void onConstraintsStateChanged(WorkSpec workSpec, ConstraintState constraintState);
}
