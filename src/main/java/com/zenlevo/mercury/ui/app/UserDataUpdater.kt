package com.zenlevo.mercury.ui.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Catches every Exception, CancellationException included; Errors still fail the returned
 * Deferred.
 */
suspend fun CoroutineScope.asyncTry(block: suspend CoroutineScope.() -> Unit): Deferred<Unit> = async {
    try {
        block()
    } catch (e: Exception) {
        // Failures of the block are ignored.
    }
}
