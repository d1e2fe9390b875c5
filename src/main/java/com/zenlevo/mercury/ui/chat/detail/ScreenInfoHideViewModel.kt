/*
 * Drives a boolean LiveData that shows or hides screen info, either at once or after a five-second
 * coroutine timer in viewModelScope, so pending timers end when the ViewModel clears.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScreenInfoHideViewModel : ViewModel() {
    val visibility: MutableLiveData<Boolean> = MutableLiveData(false)

    private var delayJob: Job? = null
    private var debounceJob: Job? = null

    fun showScreenInfo() {
        visibility.value = true
    }

    fun hideScreenInfo() {
        visibility.value = false
    }

    fun debouncedHideScreenInfo() {
        // Each call drops any pending delayed hide and restarts the debounce timer, so hiding
        // happens five seconds after the last call.
        delayJob?.cancel()
        delayJob = null
        debounceJob?.cancel()
        debounceJob = viewModelScope.launch {
            delay(5000L)
            visibility.value = false
        }
    }

    fun delayHideScreenInfo() {
        // Calls made while a delayed hide is pending are ignored and do not extend its timer.
        if (delayJob == null) {
            delayJob = viewModelScope.launch {
                delay(5000L)
                visibility.value = false
                delayJob = null
            }
        }
    }
}
