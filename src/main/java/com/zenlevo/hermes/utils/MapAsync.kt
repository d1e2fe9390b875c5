/*
 * Runs the map function on Dispatchers.Default and emits its result, null included, into the
 * LiveData scope.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun INTERNAL_suspendMapAsync(scope: LiveDataScope<Any?>, mapFunction: (Any?) -> Any?, value: Any?) {
    return withContext(Dispatchers.Default) {
        scope.emit(mapFunction(value))
    }
}
