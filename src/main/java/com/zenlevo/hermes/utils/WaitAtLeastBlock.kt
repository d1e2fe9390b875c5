package com.zenlevo.hermes.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

internal class WaitAtLeastBlock<T>(private val thisWaitAtLeast: LiveData<out T>, private val wait: Long, private val result: MediatorLiveData<in T>, private val v: T?
) {
    /**
     * Hands v to result only after wait milliseconds; scope is not read.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(wait)
        result.value = v
    }
}
