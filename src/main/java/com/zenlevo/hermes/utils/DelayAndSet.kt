package com.zenlevo.hermes.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

suspend fun delayAndSet(thisDelay: LiveData<Any>, mills: Long, result: MutableLiveData<Any?>, v: Any?) {
    // Resolves to the LiveData extension delay of this package, not a suspending delay
    thisDelay.delay(mills)
    // Set only after the wait; LiveData requires setValue on the main thread.
    result.value = v
}
