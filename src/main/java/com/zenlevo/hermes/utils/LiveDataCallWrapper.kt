package com.zenlevo.hermes.utils

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Forwards a value, together with the bound holders, to one of the LiveDataUtil handlers chosen by [switchId].
 */
class LiveDataCallWrapper(
    val holder1: Ref.ObjectRef<Any?>,
    val liveData: MediatorLiveData<*>,
    val transform: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>,
    val holder2: Ref.ObjectRef<Any?>,
    val holder3: Ref.ObjectRef<Any?>,
    val holder4: Ref.ObjectRef<Any?>,
    val holder5: Ref.ObjectRef<Any?>,
    val holder6: Ref.ObjectRef<Any?>,
    val switchId: Int
) : Function1<Any?, Any?> {
    /**
     * Only 0 to 4 select their own handler; every other switchId, negative ones included, falls
     * through to onCombinedChanged5. All six handlers take the same arguments in the same order,
     * with the invocation value p1 always last.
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
