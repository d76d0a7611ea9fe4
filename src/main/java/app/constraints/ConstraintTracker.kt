package app.constraints

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.controllers.ConstraintController

internal class ConstraintTracker<T : Any>(
    private val controller: ConstraintController<T>,
    private val scope: ProducerScope<ConstraintsState>
) {
    suspend fun track() {
        val listener = StateListener(controller, scope)

        // awaitClose suspends until the producer channel is closed or cancelled, then runs the
        // remover. The controller's tracker, which the listener was added to and removed from, is
        // private to WorkManager, so neither happens here.
        scope.awaitClose(ListenerRemover(controller, listener))
    }

    class StateListener<T: Any>(
        private val controller: ConstraintController<T>,
        private val scope: ProducerScope<ConstraintsState>,
    ) : ConstraintListener<T> {

        override fun onConstraintChanged(value: T) {
            val constrained = controller.isConstrained(value)

            val state = if (constrained) {
                ConstraintsState.ConstraintsNotMet(controller.reason)
            } else {
                ConstraintsState.ConstraintsMet
            }

            // trySend never suspends inside the dispatcher's callback. If the channel is closed or
            // its buffer is full, this state is dropped.
            scope.channel.trySend(state)
        }
    }

    class ListenerRemover<T: Any>(
        private val controller: ConstraintController<T>,
        private val listener: StateListener<T>,
    ) : () -> Unit {
        override fun invoke() {
        }
    }
}
