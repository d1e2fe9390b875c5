package com.zenlevo.hermes.utils

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class LiveDataRouter(
    @JvmField val source: Ref.ObjectRef<Any?>,
    @JvmField val owner: MediatorLiveData<*>,
    @JvmField val options: Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    @JvmField val first: Ref.ObjectRef<Any?>,
    @JvmField val second: Ref.ObjectRef<Any?>,
    @JvmField val third: Ref.ObjectRef<Any?>,
    @JvmField val fourth: Ref.ObjectRef<Any?>,
    @JvmField val index: Int
): Function1<Any?, Any?> {
    /**
     * Indexes 0 to 3 pick their own route; any other index falls to routeDefault. Every route gets
     * all stored fields plus o unchanged.
     */
    override fun invoke(o: Any?): Any? = when(index) {
        0 -> route0(source, owner, options, first, second, third, fourth, o)
        1 -> route1(source, owner, options, first, second, third, fourth, o)
        2 -> route2(source, owner, options, first, second, third, fourth, o)
        3 -> route3(source, owner, options, first, second, third, fourth, o)
        else -> routeDefault(source, owner, options, first, second, third, fourth, o)
    }
}
