/*
 * Lazily inflates a ViewBinding for a Fragment through the given factory, using the fragment's
 * root view as the parent. It caches the result and drops it when the view-destroy listener
 * registered at construction fires, so the first access after a new view inflates again.
 */
package com.zenlevo.hermes.utils

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentChildViewBindingDelegate<T : ViewBinding>(
    fragment: Fragment,
    val viewBindingFactory: (LayoutInflater, ViewGroup, Boolean) -> T
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.addOnViewDestroyListener { binding = null }
    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        // requireView throws while the fragment has no view, so this property is only usable
        // between view creation and destruction.
        val view = thisRef.requireView()
        binding?.let { return it }

        val lifecycle = thisRef.viewLifecycleOwner.lifecycle
        // Only DESTROYED ranks below INITIALIZED, so this throws just when the view lifecycle has
        // ended.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        val inflater = thisRef.layoutInflater
        // A ViewDataBinding gets the view lifecycle owner so its observers stop with the view.
        return viewBindingFactory(inflater, view as ViewGroup, false).also {
            this.binding = it
            (it as? ViewDataBinding)?.lifecycleOwner = thisRef.viewLifecycleOwner
        }
    }
}
