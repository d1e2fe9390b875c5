/*
 * FragmentFixedListAdapterDelegate is a Fragment property delegate that creates one
 * FixedListAdapter on first access and returns the cached instance after that. The adapter is tied
 * to the fragment's viewLifecycleOwner, and the cache is cleared when the view is destroyed.
 */
package com.zenlevo.mercury.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.zenlevo.hermes.utils.addOnViewDestroyListener
import com.zenlevo.hermes.viewmodel.FixedListAdapter
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentFixedListAdapterDelegate(fragment: Fragment) :
    ReadOnlyProperty<Fragment, FixedListAdapter> {
    private var adapter: FixedListAdapter? = null

    init {
        // Clearing the cache here means a recreated view gets a new adapter instead of one tied to
        // the old view lifecycle.
        fragment.addOnViewDestroyListener {
            adapter = null
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): FixedListAdapter {
        val cp = adapter
        if (cp != null) {
            return cp
        }
        // isAtLeast(INITIALIZED) is false only for DESTROYED, so this check fails when the view
        // lifecycle has already ended.
        check(thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) { "Should not attempt to get adapter when Fragment views are destroyed." }

        val p = FixedListAdapter(thisRef.viewLifecycleOwner)
        adapter = p
        return p
    }
}
