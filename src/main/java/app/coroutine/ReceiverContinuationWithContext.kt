package app.coroutine

import app.coroutines.d_2
import app.coroutines.f_2
import ec.c_2

internal class ReceiverContinuationWithContext(
    completion: d_2<Any?>,
    context: f_2,
    private val block: (Any?, d_2<Any?>) -> Any?,
    private val receiver: Any?
) : c_2(completion, context) {
    private var label = 0

    override fun r(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // getOrThrow rethrows a failed incoming result before the block starts, so the block
            // never sees that failure.
            result.getOrThrow()
            block(receiver, this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
