package com.zenlevo.hermes.utils

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Forwards a value, together with the two bound holders, to one of the LiveDataUtil handlers chosen by [switchId].
 */
class LiveDataPairCallback(
    val holder1: Ref.ObjectRef<Any?>,
    val liveData: MediatorLiveData<*>,
    val transform: Function2<Any?, Any?, Any?>,
    val holder2: Ref.ObjectRef<Any?>,
    val switchId: Int
) : Function1<Any?, Any?> {
    /**
     * Only 0 picks onPairChanged0; any other switchId, negatives included, goes to onPairChanged1,
     * with p1 passed last.
     */
    override fun invoke(p1: Any?) = when (switchId) {
        0 -> onPairChanged0(holder1, liveData, transform, holder2, p1)
        else -> onPairChanged1(holder1, liveData, transform, holder2, p1)
    }
}
