package com.zenlevo.hermes.utils

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.juV4ToQo1O1zgtYU1yPy2N

internal class WaitAtLeastBlock<T>(private val thisWaitAtLeast: LiveData<out T>, private val wait: Long, private val result: juV4ToQo1O1zgtYU1yPy2N<in T>, private val v: T?
) {
    /**
     * Hands v to result only after delay on thisWaitAtLeast returns; scope is not read.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(thisWaitAtLeast, wait)
        result.hbd2wmjKEW(v)
    }
}
