package app.coroutine

import app.coroutines.d_2
import ec.g_2

internal class ReceiverContinuation(
    completion: d_2<Any?>,
    private val block: (Any?, d_2<Any?>) -> Any?,
    private val receiver: Any?
) : g_2(completion) {
    private var label = 0

    /**
     * Same three-state label as the block variant, but the stored receiver becomes the block's
     * first argument.
     */
    override fun r(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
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
