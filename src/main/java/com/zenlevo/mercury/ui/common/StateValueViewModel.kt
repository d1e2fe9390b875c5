/*
 * Pairs a LiveData content value with a Boolean state flag that starts false.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StateValueViewModel<T> : ViewModel() {
    val content: MutableLiveData<T> = MutableLiveData()
    val state: MutableLiveData<Boolean> = MutableLiveData(false)
}
