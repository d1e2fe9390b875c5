package com.zenlevo.hermes.utils

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The implementing class can be used as a delegate where it functions as a value container
 * whose value is cleaned up and cleared when the fragment's view is destroyed.
 *
 * Be careful this is not a lateinit value and the cleanup will only be called if the field is
 * assigned.
 */
class AutoClearedValue<T : Any>(
    val fragment: Fragment,
    cleanUp: (T) -> Unit
) : ReadWriteProperty<Fragment, T> {
    /**
     * Cleanup runs only when a value was assigned; afterwards reads throw until the field is set
     * again for the new view.
     */
    init {
        fragment.addOnViewDestroyListener {
            cachedValue?.let { cleanUp(it) }
            cachedValue = null
        }
    }

    private var cachedValue: T? = null

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        cachedValue = value
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Throws when the value was never assigned or was already cleared.
        cachedValue?.let { return it } ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )
    }
}
