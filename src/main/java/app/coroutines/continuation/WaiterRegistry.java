package app.coroutines.continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.Symbol;

import handlers.CancelHandler;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

import kotlinx.coroutines.internal.Segment;

/**
 * Lock-free holder of registered waiters that can be completed or cancelled through its state.
 */
public final class WaiterRegistry<R extends Object> extends CancelHandler implements Resumable, Waiter {


    /// 重置
    public Object result;

    /**
     * Holds a marker symbol, an IncompleteState, a CompletedState, or a List of waiters. The shown
     * code changes it only through STATE_UPDATER.
     */
    private volatile Object state = SelectStates.STATE_REG;

    public static final AtomicReferenceFieldUpdater STATE_UPDATER=AtomicReferenceFieldUpdater.newUpdater(WaiterRegistry.class,Object.class,"state");


    /**
     * Adds a waiter; returns 1 when registered, 2 when cancelled and 3 when completed.
     */
    public final int addWaiter(Object waiter) {
        while (true) { // lock-free loop on state
            Object state = STATE_UPDATER.get(this);

            // Spins until another thread replaces the IncompleteState.
            if (state instanceof CancellableContinuation) continue; // incomplete state ==> retry
            if (Intrinsics.areEqual(state, SelectStates.STATE_COMPLETED)||state instanceof WaiterRegistry.CompletedState) return 3; // cannot add waiter -- atomic state is completed
            if (Intrinsics.areEqual(state, SelectStates.STATE_CANCELLED))  return 2; // cannot add waiter -- atomic state is cancelled
            if (Intrinsics.areEqual(state, SelectStates.STATE_REG)) { // try move to single waiter state
                // First waiter: the registration marker is replaced by a one-element list.
                if (STATE_UPDATER.compareAndSet(this,state,CollectionsKt.listOf(waiter))) return 1;

            } else if (state instanceof List) {// already have waiters -- move to growable list state
                List list=(List)state;
                // Copy-on-write: a new list one slot larger is built, so the list already in state
                // is never mutated. If the CAS fails, the copy is discarded and the loop rereads
                // state.
                ArrayList newList = new ArrayList<>(list.size() + 1);
                newList.addAll(list);
                newList.add(waiter);
                if (STATE_UPDATER.compareAndSet(this,state, newList)) {

                    return 1;
                }
            } else  throw new IllegalStateException("Unexpected state: " + state);
        }
    }

    @Override
    public final void reset(){
        // Resets only result to Unit and leaves state as it is.
        this.result= Unit.INSTANCE;
    }

    @Override
    public final boolean tryResume(Object result, Object idempotent) {
        while (true) { // lock-free loop on state
            Object state = STATE_UPDATER.get(this);
            // A completed or cancelled registry accepts no result.
            if (Intrinsics.areEqual(state, SelectStates.STATE_COMPLETED)||state instanceof WaiterRegistry.CompletedState||Intrinsics.areEqual(state, SelectStates.STATE_CANCELLED)) return false;
            if (STATE_UPDATER.compareAndSet(this,state,SelectStates.STATE_COMPLETED)) {
                this.result = result;
                return true;
            }
        }
    }


    @Override
    public final void cancel(Throwable cause) {
        /// 改变状态
        while (true) { // lock-free loop on state
            Object state = STATE_UPDATER.get(this);

            // Completion is final, so cancel leaves that state in place.
            if (Intrinsics.areEqual(state, SelectStates.STATE_COMPLETED)) { // already complete?
                return;
            }
            Symbol newState= SelectStates.STATE_CANCELLED;

            // The CAS fails if another thread changed state in the meantime. The loop then rereads
            // and retries.
            boolean cas = STATE_UPDATER.compareAndSet(this,state,newState);

            if (cas){
                return;
            }
        }
    }

    @Override
    public final void invokeOnCancellation(Segment<?> segment, int index) {
    }


    /**
     * State marker that counts as completed.
     */
    public final class CompletedState {


    }

    @Override
    public Object invoke(Object cause) {
        // When invoked as a cancellation callback, the argument is the cause.
        this.cancel((Throwable) cause);
        return Unit.INSTANCE;
    }
}
