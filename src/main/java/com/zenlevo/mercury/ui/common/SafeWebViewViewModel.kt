/*
 * Keeps one observable flag, starting true, for a screen to read and change.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SafeWebViewViewModel : ViewModel() {
    val showBanner = MutableLiveData(true)

}
