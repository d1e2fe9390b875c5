/*
 * Keeps a single value of type T in the saved-state handle under the key "saved", so it outlives
 * process recreation; update writes it and result reads it.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class SavedStateValueViewModel<T>(savedStateHandle: SavedStateHandle, defaultValue: T?) : ViewModel() {

    val content = savedStateHandle.getLiveData(
        "saved",
        defaultValue
    )

    val result: MutableLiveData<T?> get() = content

    fun update(result: T) {
        content.value = result
    }
}
