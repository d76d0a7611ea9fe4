package app.sequence

import generators.EmptyGenerator
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.markers.KMappedMarker
import java.util.NoSuchElementException

class GeneratorSequence<T : Any>(
    val step: Function1<T, T>
) : Sequence<T> {

    @Suppress("UNCHECKED_CAST")
    val generator: Function0<T> = EmptyGenerator.INSTANCE as Function0<T>
    
    override fun iterator(): Iterator<T> {
        return object : Iterator<T>, KMappedMarker {
            // -2: not started, -1: next item pending, 0: finished, 1: item ready
            var state = -2 
            var current: T? = null

            fun computeNext() {
                current = if (state == -2) generator.invoke() else step.invoke(current as T)
                // A null result ends the sequence for good, since state 0 is never left.
                state = if (current == null) 0 else 1
            }

            override fun next(): T {
                // A state below zero means no item is held yet, so compute one before deciding;
                // this lets next() work without a prior hasNext() call.
                if (state < 0) computeNext()
                if (state == 0) throw NoSuchElementException()
                @Suppress("UNCHECKED_CAST")
                val item = current as T
                // Marking the item as taken makes the following call compute the step from it
                // rather than return itemt again.
                state = -1
                return item
            }

            override fun hasNext(): Boolean {
                if (state < 0) computeNext()
                return state == 1
            }
        }
    }
}
