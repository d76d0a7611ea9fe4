/*
 * Runs a one-step suspending block as a continuation. The first resume calls block with this
 * continuation, a later resume returns the suspended result, and any third resume throws. The
 * suppression lets it extend the standard library's internal base class.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

internal class BlockContinuation(
    completion: Continuation<Any?>,
    private val block: (Continuation<Any?>) -> Any?
) : RestrictedContinuationImpl(completion) {

    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            // getOrThrow rethrows a failed start result before block runs.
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
