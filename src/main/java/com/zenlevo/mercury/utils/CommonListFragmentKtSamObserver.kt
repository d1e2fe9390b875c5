/*
 * Wraps a one-argument function as a LiveData Observer, so each changed value is passed straight
 * to that function.
 */
package com.zenlevo.mercury.utils

internal class CommonListFragmentKtSamObserver(
                private val function: kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit>) :
                androidx.lifecycle.Observer<Any?>,
kotlin.jvm.internal.FunctionAdapter {
        override final fun getFunctionDelegate(): kotlin.Function<*> = function

        /**
         * Equality depends only on the wrapped function: two wrappers, or any Observer that is
         * also a FunctionAdapter, match when their delegates are equal.
         */
        override final fun equals(other: kotlin.Any?): kotlin.Boolean {
                if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
                        return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
        }

        /**
         * Hashes the delegate so it stays consistent with equals.
         */
        override final fun hashCode(): kotlin.Int = getFunctionDelegate().hashCode()

        override final fun onChanged(value: kotlin.Any?): kotlin.Unit {
                function.invoke(value)
        }
}
