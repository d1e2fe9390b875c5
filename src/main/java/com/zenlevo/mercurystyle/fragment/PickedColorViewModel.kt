/*
 * Holds the picked colour. hsv and isPreSet come from SavedStateHandle and survive process
 * recreation, while editText is plain LiveData and does not.
 */
package com.zenlevo.mercurystyle.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.zenlevo.hermes.utils.ColorHSV

class PickedColorViewModel(state: SavedStateHandle) : ViewModel() {

    val hsv = state.getLiveData<ColorHSV?>("colorHSV")
    val editText = MutableLiveData<String>()
    val isPreSet = state.getLiveData<Boolean?>("isPreSet")

}
