package com.zenlevo.mercury.utils

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.utils.addOnViewDestroyListener
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that caches the observed insets of a fragment's view
 * and clears them when the fragment's view is destroyed.
 *
 * @param fragment Fragment instance for which it applies
 * @param block method to get the observed view from the fragment instance
 *
 */
class InsetObserver<FragmentT : Fragment>(
    fragment: FragmentT,
    val block: (fragment: FragmentT) -> View,
) : ReadOnlyProperty<FragmentT, MutableLiveData<Insets?>> {

    /**
     * Dropping the cache on view destruction makes the next view get its own LiveData.
     */
    init {
        fragment.addOnViewDestroyListener { currentInset = null }
    }

    private var currentInset: MutableLiveData<Insets?>? = null

    override fun getValue(
        thisRef: FragmentT, property: KProperty<*>,
    ): MutableLiveData<Insets?> {
        // A cached value is returned without checking the view lifecycle.
        currentInset?.let { return it }

        // INITIALIZED is passed by every state except DESTROYED. viewLifecycleOwner itself throws
        // when the fragment has no view.
        if (!thisRef.viewLifecycleOwner.lifecycle.currentState
                .isAtLeast(Lifecycle.State.INITIALIZED)
        ) {
            throw IllegalStateException(
                "Should not attempt to get adapter when " +
                        "Fragment views are destroyed."
            )
        }

        return thisRef.observeInset(block(thisRef))
            .also { currentInset = it }

    }
}
