/*
 * Keeps the current page URL in saved state as LiveData, so it survives process recreation.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class WebViewPathVM(savedStateHandle: SavedStateHandle) : ViewModel() {
    val currentUrl: MutableLiveData<String?> = savedStateHandle.getLiveData("currentUrl")
}
