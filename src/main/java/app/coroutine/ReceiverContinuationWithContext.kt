/*
 * Receiver-taking counterpart built on ContinuationImpl, so it carries the given context. The
 * label moves from 0 to 1 when block(receiver, this) is called, from 1 to 2 when the suspended
 * result arrives, and any later resume throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReceiverContinuationWithContext(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: (Any?, Continuation<Any?>) -> Any?,
    private val receiver: Any?
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            // The label advances before block runs, so a resume coming back from block lands in
            // state 1.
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
