/*
 * Holds one observable Boolean flag, initially false, for whether something is displaying.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SmallNoteDisplayViewModel: ViewModel(){
    val isDisplaying:MutableLiveData<Boolean> = MutableLiveData(false)
}
