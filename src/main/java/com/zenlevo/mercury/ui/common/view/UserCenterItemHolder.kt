/*
 * Row data for a user-center list: a title, an optional icon resource, and optional live flags.
 */
package com.zenlevo.mercury.ui.common.view

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder

class UserCenterItemHolder(
    val title: String,
    val startIcon: Int? = null,
    val showRedDot: LiveData<Boolean>? = null,
    val hasPendingClaims: LiveData<Boolean>? = null
) : ListItemHolder()
