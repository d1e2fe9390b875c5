package com.zenlevo.hermes.utils

import androidx.lifecycle.MutableLiveData

class MapNotNullForwarder(private val body: (Any?) -> Any?, private val thisApply: MutableLiveData<Any>) :
    (Any?) -> Unit {

    override fun invoke(it: Any?) {
        val x = body(it)
        // A null result leaves thisApply unchanged; setValue needs the main thread.
        if (x != null) thisApply.value = x
    }

}
