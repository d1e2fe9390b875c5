/*
 * Adapts a one-argument function to a LiveData Observer so each emitted value is handed to that
 * function unchanged.
 */
package com.zenlevo.mercury.utils

internal class CommonViewPagerFragmentKtSamObserver(
                private val function: kotlin.jvm.functions.Function1<kotlin.Any?, kotlin.Unit>) :
                androidx.lifecycle.Observer<Any?>,
kotlin.jvm.internal.FunctionAdapter {
        override final fun getFunctionDelegate(): kotlin.Function<*> = function

        /**
         * Equality looks only at the wrapped function: any Observer that is also a FunctionAdapter
         * with an equal delegate compares equal.
         */
        override final fun equals(other: kotlin.Any?): kotlin.Boolean {
                if (other is androidx.lifecycle.Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
                        return getFunctionDelegate() == other.getFunctionDelegate()
                }
                return false
        }

        /**
         * Hash follows the delegate so it agrees with equals.
         */
        override final fun hashCode(): kotlin.Int = getFunctionDelegate().hashCode()

        override final fun onChanged(value: kotlin.Any?): kotlin.Unit {
                function.invoke(value)
        }
}
