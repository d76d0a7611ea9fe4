/*
 * Decides whether a WorkManager WorkSpec may run now by asking seven constraint controllers built
 * from the given Trackers. areConstraintsMet keeps the controllers that both apply to the work and
 * currently block it. It logs their class names at debug level and returns true only when none
 * remain.
 */
package work.constraints;

import kotlin.collections.CollectionsKt;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.work.Logger;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.constraints.trackers.Trackers;

public final class WorkConstraintsTracker {
    public final List<androidx.work.impl.constraints.controllers.ConstraintController<?>> controllers;

    public WorkConstraintsTracker(Trackers trackers) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackers, "trackers");
        // The four network controllers share one network state tracker. The list is built once
        // here and never changed afterwards.
        List controllers = CollectionsKt.listOf(new androidx.work.impl.constraints.controllers.ConstraintController[]{new BatteryChargingController(trackers.getBatteryChargingTracker()), new BatteryNotLowController(trackers.getBatteryNotLowTracker()), new StorageNotLowController(trackers.getStorageNotLowTracker()), new NetworkConnectedController(trackers.getNetworkStateTracker()), new NetworkUnmeteredController(trackers.getNetworkStateTracker()), new NetworkNotRoamingController(trackers.getNetworkStateTracker()), new NetworkMeteredController(trackers.getNetworkStateTracker())});
        this.controllers = controllers;
    }

    public final boolean areConstraintsMet(WorkSpec workSpec) {
        Iterable controllers = this.controllers;
        ArrayList constrained = new ArrayList();
        Iterator it = controllers.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            androidx.work.impl.constraints.controllers.ConstraintController constraint = (androidx.work.impl.constraints.controllers.ConstraintController) next;
            Objects.requireNonNull(constraint);
            // hasConstraint skips controllers whose constraint the work does not ask for. A work
            // with no constraints therefore always passes.
            if (constraint.hasConstraint(workSpec)) {
                if (constraint.isConstrained(workSpec)) {
                    constrained.add(next);
                }
            }
        }
        if (!constrained.isEmpty()) {
            // A limit of -1 means every blocking controller is named. Example: if the work
            // requires charging and the device is not charging, the log names
            // BatteryChargingController and the method returns false.
            Logger.get().debug(ConstraintTags.TAG, "Work " + workSpec.id + " constrained by " + CollectionsKt.joinToString(constrained, ", ", "", "", -1, "...", ClassNameSelector.INSTANCE));
        }
        return constrained.isEmpty();
    }
}
