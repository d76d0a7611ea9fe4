package app.constraints

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import work.constraints2.ConstraintState
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.controllers.ConstraintController

internal class ConstraintTracker<T : Any>(
    private val stateFlow: ConstraintController<T>,
    private val scope: ProducerScope<ConstraintState>
) {
    suspend fun track() {
        val listener = StateListener(stateFlow, scope)

        // awaitClose suspends until the producer channel is closed or cancelled, then runs the
        // remover. The controller's tracker, which the listener was added to and removed from, is
        // private to WorkManager, so neither happens here.
        scope.awaitClose(ListenerRemover(stateFlow, listener))
    }

    class StateListener<T: Any>(
        private val stateFlow: ConstraintController<T>,
        private val scope: ProducerScope<ConstraintState>,
    ) : ConstraintListener<T> {

        override fun onConstraintChanged(value: T) {
            val constrained = stateFlow.isConstrained(value)

            val state = if (constrained) {
                ConstraintState.ConstraintsNotMet(stateFlow.reason)
            } else {
                ConstraintState.ConstraintsMet.INSTANCE
            }

            // trySend never suspends inside the dispatcher's callback. If the channel is closed or
            // its buffer is full, this state is dropped.
            scope.channel.trySend(state)
        }
    }

    class ListenerRemover<T: Any>(
        private val stateFlow: ConstraintController<T>,
        private val listener: StateListener<T>,
    ) : () -> Unit {
        override fun invoke() {
        }
    }
}
