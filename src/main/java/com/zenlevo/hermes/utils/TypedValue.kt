package com.zenlevo.hermes.utils

import kotlin.reflect.KClass

/**
 * TypedValue stores a value together with its class, so that when the value is pulled out
 * of an array or collection, we already know exactly which type it needs to be
 * checked/converted to.
 *
 * Always create instances with TypedValue.make(x)
 */
data class TypedValue<T: Any> @PublishedApi internal constructor(val cls: KClass<T>, val value: T) {
    companion object {
        /**
         * T::class is the call site's compile-time type, so an Any-typed argument records
         * Any::class.
         */
        inline fun <reified T: Any> make(value: T): TypedValue<T> {
            return TypedValue(T::class, value)
        }
    }
}
