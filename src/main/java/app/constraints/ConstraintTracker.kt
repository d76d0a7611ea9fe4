package app.constraints

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import work.constraints2.ConstraintState
import work.constraints2.DataListener

internal class ConstraintTracker<T : Any>(
    private val stateFlow: ConstraintController<T>,
    private val scope: ProducerScope<ConstraintState>
) {
    suspend fun track() {
        val listener = StateListener(stateFlow, scope)
        stateFlow.dispatcher.addListener(listener)

        // awaitClose suspends until the producer channel is closed or cancelled, then runs the
        // remover so the dispatcher stops calling a listener whose channel is gone.
        scope.awaitClose(ListenerRemover(stateFlow, listener))
    }

    class StateListener<T: Any>(
        private val stateFlow: ConstraintController<T>,
        private val scope: ProducerScope<ConstraintState>,
    ) : DataListener<T> {

        override fun onDataChanged(value: T) {
            val constrained = stateFlow.isConstrained(value)

            val state = if (constrained) {
                ConstraintState.ConstraintsNotMet(stateFlow.reason())
            } else {
                ConstraintState.ConstraintsMet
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
            stateFlow.dispatcher.removeListener(listener)
        }
    }
}
