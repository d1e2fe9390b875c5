/*
 * Adapts a Kotlin function with a nullable argument into a LiveData Observer that hands each
 * change straight to that function.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter<T> (
	private val function: Function1<T?, Unit>
) : Observer<T>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> = function
	/**
	 * Two adapters around equal functions count as equal, so a fresh adapter wrapping the same
	 * lambda matches one already registered.
	 */
	override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
	override fun hashCode() = getFunctionDelegate().hashCode()
	override fun onChanged(value: T) = function(value)
}
