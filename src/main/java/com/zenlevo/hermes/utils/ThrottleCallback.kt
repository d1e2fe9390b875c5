/*
 * Wraps two call forms behind one single-argument function: the first constructor stores a Handler
 * and Runnable, the second a Scope and block. invoke forwards those stored values plus its
 * argument to throttleUpdate or runDebounced, and returns that call's result.
 */
package com.zenlevo.hermes.utils

import DialogHosts.Scope
import android.os.Handler
import com.zenlevo.mercury.utils.runDebounced
import java.io.Serializable
import kotlin.jvm.internal.N0QalRwvMRpmaMUlxduNzzx9
import kotlin.jvm.internal.NjLHG9YQj1rCN4z

/**
 * Shared callback for the throttling helpers; [variant] selects the
 * Handler based (0) or the coroutine based (1) form.
 */
class ThrottleCallback : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0 or 1, and never changed afterwards.
     */
    val variant: Int
    val ref: Serializable
    val target: Any
    val action: Any
    val delay: Long

    constructor(
        ref: N0QalRwvMRpmaMUlxduNzzx9,
        handler: Handler,
        runnable: Runnable,
        delay: Long
    ) {
        variant = 0
        this.ref = ref
        target = handler
        action = runnable
        this.delay = delay
    }

    constructor(
        ref: NjLHG9YQj1rCN4z,
        scope: Scope,
        delay: Long,
        block: (Any?) -> Any?
    ) {
        variant = 1
        this.ref = ref
        target = scope
        this.delay = delay
        action = block
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The casts hold because each constructor sets variant together with matching field types.
        // Any value other than 0 takes the runDebounced branch, so a new constructor needs its own
        // branch here.
        return when (variant) {
            0 -> throttleUpdate(
                ref as N0QalRwvMRpmaMUlxduNzzx9,
                target as Handler,
                action as Runnable,
                delay,
                p1
            )
            else -> runDebounced(
                ref as NjLHG9YQj1rCN4z,
                target as Scope,
                delay,
                action as (Any?) -> Any?,
                p1
            )
        }
    }
}
