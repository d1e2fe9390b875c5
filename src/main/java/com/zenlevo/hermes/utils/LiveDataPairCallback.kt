package com.zenlevo.hermes.utils

import UmMXgfjfytVKG27O4QmvswdTju0.Kn2IujN8PDobTi9tADHTIN2AM0
import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N
import kotlin.jvm.internal.NjLHG9YQj1rCN4z

/**
 * Forwards a value, together with the two bound holders, to one of the LiveDataUtil handlers chosen by [switchId].
 */
class LiveDataPairCallback(
    val holder1: NjLHG9YQj1rCN4z,
    val liveData: juV4ToQo1O1zgtYU1yPy2N,
    val transform: Kn2IujN8PDobTi9tADHTIN2AM0,
    val holder2: NjLHG9YQj1rCN4z,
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
