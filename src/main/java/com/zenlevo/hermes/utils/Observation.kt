/*
 * Pairs a LiveData with one observer so unobserve can later detach it.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

data class Observation<T> internal constructor(
    private val liveData: LiveData<T>,
    private val observer: Observer<T>
) {
    fun unobserve() {
        liveData.removeObserver(observer)
    }
}
