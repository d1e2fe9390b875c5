package com.zenlevo.hermes.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver2(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equal to any Observer that is also a FunctionAdapter wrapping an equal function, so
        // separate wrappers of one function match.
        return ((other is Observer<*>) && ((other as? FunctionAdapter)?.let { this.getFunctionDelegate() == it.getFunctionDelegate() } ?: false))
    }

    override fun hashCode(): Int {
        // Hashes the function to stay consistent with equals.
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
