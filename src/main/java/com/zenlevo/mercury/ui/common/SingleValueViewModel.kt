package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * content holds null until a value is first set.
 */
class SingleValueViewModel<T> : ViewModel() {
    val content = MutableLiveData<T>()
}
