package com.zenlevo.mercury.ui.richtext

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The default viewResultClick is created per holder and starts at false.
 */
class PollHolder(
        val poll: MutableStateFlow<*>,
        val loggedInUser: LiveData<*>,
        val isAdmin:Boolean=false,
        val viewResultClick:MutableStateFlow<*> = MutableStateFlow(false),
): ListItemHolder()
