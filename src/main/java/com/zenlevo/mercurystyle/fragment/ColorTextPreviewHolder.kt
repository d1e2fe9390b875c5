/*
 * A list item holder that exposes font colour, highlight colour, an in-use flag and an enable
 * flag, all as LiveData.
 */
package com.zenlevo.mercurystyle.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurystyle.richtextwidget.EnableControl

class ColorTextPreviewHolder(
    val fontColor: LiveData<out Int?>,
    val highlightColor: LiveData<out Int?>,
    private val isInUse: LiveData<Boolean>,
    override val isEnable: LiveData<Boolean> = MutableLiveData(true),
) : ListItemHolder(), EnableControl {

    /**
     * Gives read-only access to the in-use LiveData while the property itself stays private.
     */
    fun isInUse() = isInUse

}
