/*
 * Base class for list items, with overridable grid span, view variant and scroll-listening hooks,
 * a click callback, lazily created view states, and item and content checks that default to
 * equals.
 */
package com.zenlevo.hermes.viewmodel

import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import com.zenlevo.hermes.nav.Telemeterable

open class ListItemHolder : Telemeterable {

    open fun getGridSpanSize(spanCount: Int): Int = 1

    open val variant: Int
        get() = 0


    // Whether this item wants to be notified when its container scrolls.
    open fun shouldListenToOnContainerScrolled(): Boolean = false

    var onClickListener: ((ListItemHolder, View) -> Unit)? = null


    /**
     * Created only on first access.
     */
    val viewStates: SparseArray<Parcelable> by lazy {
        SparseArray<Parcelable>()
    }

    companion object {
        /**
         * True only when holder is also a T and each property selector gives equal values on both;
         * with no selectors, only the type is checked.
         */
        inline fun <reified T : ListItemHolder> T.holderItemSame(
            holder: Any,
            vararg properties: T.() -> Any?
        ): Boolean {
            val props = listOf(*properties)
            return holder is T && props.all { it(this) == it(holder) }
        }

        inline fun <reified T : ListItemHolder> T.holderContentSame(
            holder: Any,
            vararg properties: T.() -> Any?
        ): Boolean {
            val props = listOf(*properties)
            return holder is T && props.all { it(this) == it(holder) }
        }
    }

    open fun areItemsTheSame(other: ListItemHolder) = this == other

    open fun areContentsTheSame(other: ListItemHolder) = this == other
}
