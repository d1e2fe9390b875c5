/*
 * Callable that maps each incoming value and sets it on the target LiveData, dropping null
 * results.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.MutableLiveData

class MapNotNullForwarder(private val body: (Any?) -> Any?, private val thisApply: MutableLiveData<Any>) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val mapped = body(value)
        if (mapped != null) thisApply.value = mapped
    }

}
