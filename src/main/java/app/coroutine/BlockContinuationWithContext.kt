package app.coroutine

import app.coroutines.d_2
import app.coroutines.f_2
import ec.c_2

internal class BlockContinuationWithContext(
    completion: d_2<Any?>,
    context: f_2,
    private val block: (d_2<Any?>) -> Any?
) : c_2(completion, context) {
    private var label = 0

    /**
     * Each call advances label once: the first runs the block, the second returns its result, any
     * later call throws.
     */
    override fun r(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            block(this)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> throw IllegalStateException("This coroutine had already completed")
    }
}
