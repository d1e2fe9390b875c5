/*
 * Picks a Kotlin class's constructor by value-parameter count: either the largest count or zero.
 * Both return null when no constructor matches.
 */
package com.zenlevo.hermes.utils

import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.valueParameters

fun <T : Any> KClass<T>.getMaxParamsConstructor(): KFunction<T>? {
    var res: KFunction<T>? = null
    for (it in constructors) {
        if (res == null) {
            res = it
            continue
        }
        // The strict comparison keeps the earliest constructor when several have the same count.
        if (res.valueParameters.size < it.valueParameters.size) {
            res = it
        }
    }
    return res
}

fun <T : Any> KClass<T>.getZeroParamsConstructor(): KFunction<T>? {
    for (it in constructors) {
        if (it.valueParameters.isEmpty()) {
            return it
        }
    }
    return null
}
