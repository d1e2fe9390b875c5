package com.zenlevo.mercury.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The body of a debounced callback (ThrottleCallback's coroutine form): cancels the run still
 * waiting in [pending] and starts a new one that calls [block] with [value] after [delayMillis].
 */
fun runDebounced(
    pending: Ref.ObjectRef<Any?>,
    scope: CoroutineScope,
    delayMillis: Long,
    block: (Any?) -> Any?,
    value: Any?
): Any {
    (pending.element as? Job)?.cancel()
    pending.element = scope.launch {
        delay(delayMillis)
        block(value)
    }
    return Unit
}
