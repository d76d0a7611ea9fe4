package com.app.recover.classes

import kotlinx.coroutines.delay

suspend fun timerCoroutine(delayMillis: Long, periodMillis: Long, action: () -> Unit) {
    delay(delayMillis)
    // A zero or negative period runs the action once after the initial delay, then returns.
    if (periodMillis <= 0L) {
        action.invoke()
        return
    }
    do {
        action.invoke()
        delay(periodMillis)
    } while (true)
}
