/*
 * The model for a rich-text widget button has an icon and read-only highlighted and enabled flags,
 * which default to false and true.
 */
package com.zenlevo.mercurystyle.richtextwidget

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class RichWidgetHolder(@DrawableRes val icon: Int,
                       val highlighted: LiveData<Boolean> = MutableLiveData(false),
                       override val isEnable: LiveData<Boolean> = MutableLiveData(true)
) : ListItemHolder(), EnableControl
