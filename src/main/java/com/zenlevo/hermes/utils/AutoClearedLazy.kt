package com.zenlevo.hermes.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The implementing class can be used as a delegate where it lazy-init's a value and clears it
 * again when the fragment is destroyed.
 *
 * Similar to [AutoClearedValue] but it lazily sets the value as well.
 *
 * Must not be called before created state at least
 */
class AutoClearedLazy<T, F : Fragment>(
    val fragment: F,
    val block: F.() -> T
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Clearing on destroy drops the value with the fragment; a later read then throws, because the
     * state is below CREATED.
     */
    init {
        fragment.addOnDestroyListener {
            cachedValue = null
        }
    }

    private var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (cachedValue == null) {
            // The value is built only from CREATED upward; INITIALIZED and DESTROYED both throw.
            if (thisRef.lifecycle.currentState < Lifecycle.State.CREATED) {
                throw IllegalStateException("Fragment is stopped")
            }
            cachedValue = fragment.block()
        }
        return cachedValue!!
    }
}
