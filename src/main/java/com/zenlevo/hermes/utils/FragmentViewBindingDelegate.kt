/*
 * Binds a Fragment's existing root view on first access and caches the binding. When the
 * registered view-destroy listener fires, it runs cleanUp on the cached binding and clears it.
 * getValue reuses the cache only while it wraps the current root.
 */
package com.zenlevo.hermes.utils

import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

import timber.log.Timber

class FragmentViewBindingDelegate<T : ViewBinding>(
    fragment: Fragment,
    val viewBindingFactory: (View) -> T,
    val cleanUp: (T) -> Unit,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.addOnViewDestroyListener {
            binding?.run { cleanUp(this) }
            binding = null
        }
    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): T {
        val view = thisRef.requireView()
        // a binding of another view means the destroy listener did not clear it
        binding?.let {
            // A cached binding for another root is logged and then replaced by the rebind below.
            if (it.root == view) return it
            Timber.wtf(
                "addOnViewDestroyListener doesn't work",
            )
        }
        if (!thisRef.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        // This binds the existing view rather than inflating a new one. A ViewDataBinding gets the
        // view lifecycle owner so its observers end with the view.
        return viewBindingFactory(view).apply {
            this@FragmentViewBindingDelegate.binding = this
            (this as? ViewDataBinding)?.lifecycleOwner = thisRef.viewLifecycleOwner
        }
    }
}
