/*
 * Wraps a Kotlin function as a LiveData Observer, passing each changed value to it.
 */
package com.zenlevo.mercury.ui.chat.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MyChatSearchFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters are equal when they wrap the same function object, so a separately created
     * wrapper around that function matches this one.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
