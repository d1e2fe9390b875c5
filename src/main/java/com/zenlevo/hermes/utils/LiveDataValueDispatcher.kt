package com.zenlevo.hermes.utils

import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N
import kotlin.jvm.internal.N0QalRwvMRpmaMUlxduNzzx9

/**
 * Forwards a value, together with the bound holder, to one of the LiveDataUtil handlers chosen by [switchId].
 */
class LiveDataValueDispatcher(
    val source: N0QalRwvMRpmaMUlxduNzzx9,
    val owner: juV4ToQo1O1zgtYU1yPy2N,
    val switchId: Int
) : Function1<Any?, Any?> {
    /**
     * Only 0 picks onSingleChanged0; every other switchId goes to onSingleChanged1, with p1 passed
     * last.
     */
    override fun invoke(p1: Any?) = when(switchId) {
        0 -> onSingleChanged0(source, owner, p1)
        else -> onSingleChanged1(source, owner, p1)
    }
}
