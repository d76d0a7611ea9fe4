/*
 * Runs an action once after a delay, or, given a positive period, repeatedly until the calling
 * coroutine is cancelled; FixedRateTimerCoroutine wraps this as a launchable body.
 */
package com.app.recover.classes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun timerCoroutine(delayMillis: Long, periodMillis: Long, action: () -> Unit) {
    delay(delayMillis)
    if (periodMillis <= 0L) {
        action.invoke()
        return
    }
    do {
        action.invoke()
        // The wait counts from the end of each action: a 500 ms action with period 2000 repeats
        // every 2500 ms.
        delay(periodMillis)
    } while (true)
}

/**
 * The timer as a coroutine body, for launching from Java.
 */
class FixedRateTimerCoroutine(
    private val delayMillis: Long,
    private val periodMillis: Long,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = timerCoroutine(delayMillis, periodMillis, action)
}
