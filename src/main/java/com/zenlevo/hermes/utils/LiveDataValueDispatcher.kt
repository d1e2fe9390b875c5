package com.zenlevo.hermes.utils

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Forwards a value, together with the bound holder, to one of the LiveDataUtil handlers chosen by [switchId].
 */
class LiveDataValueDispatcher(
    val source: Ref.BooleanRef,
    val owner: MediatorLiveData<*>,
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
