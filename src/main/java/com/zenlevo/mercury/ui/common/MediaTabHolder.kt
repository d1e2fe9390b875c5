/*
 * List item state for one media tab: the media it observes, an offset used for padding, and a
 * selected flag that starts as false.
 */
package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.db.EditingMedia

class MediaTabHolder(
    val media: LiveData<out EditingMedia?>,
    val sizeOffset: Int = 0,
): ListItemHolder() {
    val selected = MutableLiveData(false)
}
