/*
 * Base class for gatekeepers that decide, per task id, whether an invocation passes. It exposes an
 * overridable interval that defaults to DEFAULT_INTERVAL_TIME.
 */
package com.zenlevo.hermes.utils

abstract class InvocationController {
    open val intervalTime: Long = DEFAULT_INTERVAL_TIME

    abstract fun passOrNot(taskId: Long): Boolean

    companion object {
        const val DEFAULT_INTERVAL_TIME = 500L
    }
}
