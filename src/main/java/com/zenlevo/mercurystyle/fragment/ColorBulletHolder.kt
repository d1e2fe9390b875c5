/*
 * Item data for one color bullet: its RGB color, a selection LiveData and an optional click
 * callback taking an Int.
 */
package com.zenlevo.mercurystyle.fragment

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class ColorBulletHolder(val colorRgb: Int, val selected: LiveData<*>, val onClickEvent: ((Int) -> Unit)? = null) : ListItemHolder()
