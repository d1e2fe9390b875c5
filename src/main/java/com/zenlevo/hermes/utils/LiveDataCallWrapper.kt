/*
 * Bundles six NjLHG9YQj1rCN4z holders, a juV4ToQo1O1zgtYU1yPy2N value and a Ru4EReJ3vHEmEz value
 * into one Function1. On each invocation it passes all eight, in constructor order, plus the call
 * argument to the onCombinedChanged function that switchId selects, and returns that function's
 * result.
 */
package com.zenlevo.hermes.utils

import UmMXgfjfytVKG27O4QmvswdTju0.Ru4EReJ3vHEmEz
import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N
import kotlin.jvm.internal.NjLHG9YQj1rCN4z

/**
 * Forwards a value, together with the bound holders, to one of the LiveDataUtil handlers chosen by [switchId].
 */
class LiveDataCallWrapper(
    val holder1: NjLHG9YQj1rCN4z,
    val liveData: juV4ToQo1O1zgtYU1yPy2N,
    val transform: Ru4EReJ3vHEmEz,
    val holder2: NjLHG9YQj1rCN4z,
    val holder3: NjLHG9YQj1rCN4z,
    val holder4: NjLHG9YQj1rCN4z,
    val holder5: NjLHG9YQj1rCN4z,
    val holder6: NjLHG9YQj1rCN4z,
    val switchId: Int
) : Function1<Any?, Any?> {
    /**
     * Selectors 0 to 4 map to onCombinedChanged0 to onCombinedChanged4, and every other value,
     * negatives included, goes to onCombinedChanged5. Nothing is cast here, so p1 reaches the
     * handler as given.
     */
    override fun invoke(p1: Any?) = when (switchId) {
        0 -> onCombinedChanged0(holder1, liveData, transform, holder2, holder3, holder4, holder5, holder6, p1)
        1 -> onCombinedChanged1(holder1, liveData, transform, holder2, holder3, holder4, holder5, holder6, p1)
        2 -> onCombinedChanged2(holder1, liveData, transform, holder2, holder3, holder4, holder5, holder6, p1)
        3 -> onCombinedChanged3(holder1, liveData, transform, holder2, holder3, holder4, holder5, holder6, p1)
        4 -> onCombinedChanged4(holder1, liveData, transform, holder2, holder3, holder4, holder5, holder6, p1)
        else -> onCombinedChanged5(holder1, liveData, transform, holder2, holder3, holder4, holder5, holder6, p1)
    }
}
