package work.constraints2;

import arrays.ArrayLists;

import collections.CollectionHelpers;

import controllers.BaseConstraint;
import controllers.BatteryChargingConstraint;
import controllers.BatteryNotLowConstraint;
import controllers.NetworkConnectedConstraint;
import controllers.NetworkMeteredConstraint;
import controllers.NetworkNotRoamingConstraint;
import controllers.NetworkUnmeteredConstraint;
import controllers.StorageNotLowConstraint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import logging.Logger;

import model.WorkSpec;

import trackers.Trackers;

public final class ConstraintController {
    public final List<BaseConstraint<?>> constraintTrackers;

    public ConstraintController(Trackers trackers) {
        com.bumptech.glide.manager.b_2.m(trackers, "trackers");
        // Seven constraints, and the four network ones share the single networkState tracker. The
        // list order only sets the order of names in the debug log.
        List list = ArrayLists.listOf(new BaseConstraint[]{new BatteryChargingConstraint(trackers.batteryCharging), new BatteryNotLowConstraint(trackers.batteryNotLow), new StorageNotLowConstraint(trackers.storageNotLow), new NetworkConnectedConstraint(trackers.networkState), new NetworkUnmeteredConstraint(trackers.networkState), new NetworkNotRoamingConstraint(trackers.networkState), new NetworkMeteredConstraint(trackers.networkState)});
        this.constraintTrackers = list;
    }

    /**
     * True when no constraint the spec declares is blocked by its tracker's state. A spec that
     * declares no constraints always passes.
     */
    public final boolean areConstraintsMet(WorkSpec workSpec) {
        Iterable list = this.constraintTrackers;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            BaseConstraint constraint = (BaseConstraint) next;
            Objects.requireNonNull(constraint);
            if (constraint.hasConstraint(workSpec)) {
                // Each tracker's state is read at call time, so results follow the trackers with
                // nothing cached.
                if (constraint.isConstrained(constraint.tracker.getState())) {
                    arrayList.add(next);
                }
            }
        }
        // Logs only when something blocks, naming each blocking constraint by simple class name.
        if (!arrayList.isEmpty()) {
            Logger.get().debug(ConstraintTags.TAG, "Work " + workSpec.id + " constrained by " + CollectionHelpers.joinToString(arrayList, null, null, null, ClassNameSelector.INSTANCE, 31));
        }
        return arrayList.isEmpty();
    }
}
