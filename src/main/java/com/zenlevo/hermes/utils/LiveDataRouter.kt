/*
 * Stores a source, an owner, options, four further NjLHG9YQj1rCN4z values and an index. It acts as
 * a KeT4R4fIdfAxsq9b8ORJ whose single call is forwarded to one of five route functions.
 */
package com.zenlevo.hermes.utils

import UmMXgfjfytVKG27O4QmvswdTju0.KeT4R4fIdfAxsq9b8ORJ
import UmMXgfjfytVKG27O4QmvswdTju0.VuUgQJWdVRJ9lCNTIESHfsZZ
import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N
import kotlin.jvm.internal.NjLHG9YQj1rCN4z

class LiveDataRouter(
    @JvmField val source: NjLHG9YQj1rCN4z,
    @JvmField val owner: juV4ToQo1O1zgtYU1yPy2N,
    @JvmField val options: VuUgQJWdVRJ9lCNTIESHfsZZ,
    @JvmField val first: NjLHG9YQj1rCN4z,
    @JvmField val second: NjLHG9YQj1rCN4z,
    @JvmField val third: NjLHG9YQj1rCN4z,
    @JvmField val fourth: NjLHG9YQj1rCN4z,
    @JvmField val index: Int
): KeT4R4fIdfAxsq9b8ORJ {
    /**
     * Indexes 0 to 3 select route0 to route3, and any other value, negatives included, selects
     * routeDefault. All seven fields plus o are passed in the same order, and that function's
     * result is returned.
     */
    override fun invoke(o: Any?): Any? = when(index) {
        0 -> route0(source, owner, options, first, second, third, fourth, o)
        1 -> route1(source, owner, options, first, second, third, fourth, o)
        2 -> route2(source, owner, options, first, second, third, fourth, o)
        3 -> route3(source, owner, options, first, second, third, fourth, o)
        else -> routeDefault(source, owner, options, first, second, third, fourth, o)
    }
}
