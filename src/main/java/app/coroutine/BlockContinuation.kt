package app.coroutine

import app.coroutines.d_2
import ec.g_2

internal class BlockContinuation(
    completion: d_2<Any?>,
    private val block: (d_2<Any?>) -> Any?
) : g_2(completion) {

    private var label = 0

    /**
     * label moves 0 to 1 to 2, so the block runs at most once and a third call throws.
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
