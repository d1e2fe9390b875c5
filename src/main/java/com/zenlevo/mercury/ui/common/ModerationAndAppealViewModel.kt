/*
 * Holds three observable UI flags, all starting false; reset sets each back to false and, since it
 * writes LiveData.value, must run on the main thread.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ModerationAndAppealViewModel:ViewModel() {
    val viewOriginalContent = MutableLiveData<Boolean>(false)
    val forceHideAppealButton = MutableLiveData<Boolean>(false)
    val closedBanner = MutableLiveData<Boolean>(false)
    fun reset(){
        viewOriginalContent.value = false
        closedBanner.value = false
        forceHideAppealButton.value = false
    }
}
