/*
 * Holds observable title and link values seeded at construction, plus a fixed titleHidden flag.
 */
package com.zenlevo.mercury.ui.post.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LinkViewModel(title: String, link: String, val titleHidden: Boolean) : ViewModel() {
    val title = MutableLiveData(title)
    val link = MutableLiveData(link)
}
