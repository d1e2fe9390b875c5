/*
 * Holds the selected sticker as LiveData; with a null starting sticker the value stays unset, so
 * observers get no initial emission.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenlevo.mercurymodel.Sticker

class SelectedStatusViewModel(currentSticker: Sticker?) : ViewModel() {

    val selectedSticker = MutableLiveData<Sticker>()

    init {
        if (currentSticker != null) {
            selectedSticker.value = currentSticker
        }
    }
}
