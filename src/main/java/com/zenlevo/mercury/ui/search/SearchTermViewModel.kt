/*
 * Holds the current search text as LiveData; getSearchQuery reads it and returns an empty string
 * while no value has been set.
 */
package com.zenlevo.mercury.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchTermViewModel : ViewModel() {
    val text = MutableLiveData<String>()
    fun getSearchQuery():String {
        val searchTerm = text.value
        if(searchTerm == null) {
            return ""
        }else {
            return searchTerm
        }
    }
}
