/*
 * FragmentPagingAdapterDelegate works like the fixed-list delegate but builds a PagingAdapter from
 * the view lifecycle owner and the stored holder class. The adapter is made on first read and
 * reused after that. A view-destroy listener drops it, so the next read after the view is
 * recreated builds a fresh adapter.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zenlevo.hermes.utils.addOnViewDestroyListener
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.PagingAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FragmentPagingAdapterDelegate(
    fragment: Fragment,
    private val kClass: KClass<out ListItemHolder>
) : ReadOnlyProperty<Fragment, PagingAdapter> {
    private var adapter: PagingAdapter? = null

    init {
        fragment.addOnViewDestroyListener {
            adapter = null
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): PagingAdapter {
        val cp = adapter
        if (cp != null) {
            return cp
        }
        // This check fails only when the view lifecycle state is DESTROYED.
        check(thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) { "Should not attempt to get adapter when Fragment views are destroyed." }

        val p = PagingAdapter(thisRef.viewLifecycleOwner, kClass)
        adapter = p
        return p
    }
}
