package com.zenlevo.mercury.ui.richtext

import androidx.lifecycle.WnGSXUOuIX7ku1Rz
import com.zenlevo.hermes.viewmodel.ListItemHolder
import EventFlows.asEventFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The default viewResultClick is created per holder and starts at false.
 */
class PollHolder(
        val poll: MutableStateFlow<*>,
        val loggedInUser: WnGSXUOuIX7ku1Rz<*>,
        val isAdmin:Boolean=false,
        val viewResultClick:MutableStateFlow<*> = false.asEventFlow(),
): ListItemHolder()
