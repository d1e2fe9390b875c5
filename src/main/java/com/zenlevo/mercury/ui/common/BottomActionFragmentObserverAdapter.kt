package com.zenlevo.mercury.ui.common

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** An [Observer] that invokes the [function] with each changed value. */
internal class BottomActionFragmentObserverAdapter<T>(
        private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /** Delegates [onChanged] invocation to one-arg [function]. */
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Exposes the wrapped lambda so equality can be based on it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters around the same function are equal, so a fresh adapter can stand in for one
     * already registered, for example when removing an observer.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
