package com.zenlevo.mercury.ui.chat.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of [WebViewFragment] that outlives its view: the page to load, its safety level (2 lets
 * the page take focus), whether it is loading and its title.
 */
class WebViewViewModel : ViewModel() {
    var currentUrl: String = ""
    val isSafeWeb = MutableLiveData<Int>()
    val isLoading = MutableLiveData<Boolean>()
    val webTitle = MutableLiveData<String?>()
}
