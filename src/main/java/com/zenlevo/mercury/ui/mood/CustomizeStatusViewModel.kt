/*
 * Holds the sticker and status text being edited as LiveData, seeded once at construction from an
 * optional starting mood.
 */
package com.zenlevo.mercury.ui.mood

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenlevo.mercurymodel.Mood
import com.zenlevo.mercurymodel.Sticker

class CustomizeStatusViewModel(mood: Mood?) : ViewModel() {

    val selectedSticker = MutableLiveData<Sticker?>()
    val statusText = MutableLiveData<CharSequence?>()

    init {
        if (null != mood) {
            selectedSticker.value = mood.sticker
            mood.text?.let {
                // Empty text is skipped, so statusText stays null rather than holding an empty
                // sequence; a null mood leaves both values null.
                if (it.isNotEmpty()) {
                    statusText.value = mood.text
                }
            }
        }
    }
}
