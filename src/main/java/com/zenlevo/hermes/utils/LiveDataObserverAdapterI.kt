/*
 * A public counterpart of the internal adapter, it turns a Kotlin function into a LiveData
 * Observer whose equality follows the wrapped function.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapterI<T> (
    private val function: Function1<T?, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality and hashCode both go through the delegate, which keeps them consistent when
     * adapters are used as map or set keys.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(value: T) = function(value)
}
