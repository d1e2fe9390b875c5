/*
 * ViewModel holding the IDs of NSFW media the user chose to view; both methods add an ID at most
 * once.
 */
package com.zenlevo.mercury.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NSFWContainer : ViewModel() {
    val viewNSFWContent: MutableLiveData<List<Long>> = MutableLiveData(emptyList())

    fun addNSFWMediaId(mediaId: Long) {
        viewNSFWContent.addNSFWMediaId(mediaId)
    }

    fun onViewContent(mediaId: Long) {
        addNSFWMediaId(mediaId)
    }
}
