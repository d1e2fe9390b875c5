package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.WnGSXUOuIX7ku1Rz
import com.zenlevo.hermes.viewmodel.ListItemHolder

/**
 * A non-null hasPendingClaims marks this item as the trading-rewards row.
 */
class UserCenterItemHolder(
    val title: String,
    val startIcon: Int? = null,
    val showRedDot: WnGSXUOuIX7ku1Rz<Boolean>? = null,
    val hasPendingClaims: WnGSXUOuIX7ku1Rz<Boolean>? = null
) : ListItemHolder()
