/*
 * Tab item with a title, a focus factor starting at 1 and a red-dot flag starting false.
 */
package com.zenlevo.hermes.view

import androidx.lifecycle.MutableLiveData

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TitleTabHolder(
        val title: String
) : ListItemHolder() {
    val focusFactor = MutableLiveData(1F)
    val showsRedDot = MutableLiveData(false)
}
