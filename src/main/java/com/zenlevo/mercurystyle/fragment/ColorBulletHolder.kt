package com.zenlevo.mercurystyle.fragment

import androidx.lifecycle.WnGSXUOuIX7ku1Rz
import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * When onClickEvent is null, a click runs only the base onViewClick handling.
 */
class ColorBulletHolder(val colorRgb: Int, val selected: WnGSXUOuIX7ku1Rz<*>, val onClickEvent: ((Int) -> Unit)? = null) : ListItemHolder()
