/*
 * A ViewModel holding one observable text value, starting empty.
 */
package com.zenlevo.hermes.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TypingTextViewModel : ViewModel() {
    val text = MutableLiveData("")
}
