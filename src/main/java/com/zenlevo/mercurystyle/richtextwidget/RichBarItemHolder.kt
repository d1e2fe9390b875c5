/*
 * The model for a rich-text bar button holds its icon drawable, an enabled flag that defaults to
 * true, and an optional tint resource. It also has a mutable highlighted flag, starting false,
 * that the view holder observes.
 */
package com.zenlevo.mercurystyle.richtextwidget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurystyle.R

class RichBarItemHolder(
        @DrawableRes
        val icon: Int,
        override val isEnable: LiveData<Boolean> = MutableLiveData(true),
        @ColorRes
        val iconColorRes: Int? = R.color.rich_widget_default
) : ListItemHolder(), EnableControl {
    val highlighted = MutableLiveData(false)
}
