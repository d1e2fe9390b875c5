/*
 * Maps a value on Dispatchers.Default and emits the result into the LiveData scope only when it is
 * non-null.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun INTERNAL_suspendMapNotNullAsync(scope: LiveDataScope<Any?>, mapFunction: (Any?) -> Any?, value: Any?) {
    return withContext(Dispatchers.Default) {
        (mapFunction(value))?.let { scope.emit(it) }
    }
}
