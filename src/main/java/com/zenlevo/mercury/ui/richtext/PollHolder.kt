/*
 * List item for showing a poll. It holds the poll as a state flow, the logged-in user as live
 * data, an admin flag that defaults to false, and a view-result toggle that starts as false.
 */
package com.zenlevo.mercury.ui.richtext

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Poll
import com.zenlevo.mercurymodel.User
import kotlinx.coroutines.flow.MutableStateFlow

class PollHolder(
        val poll: MutableStateFlow<Poll>,
        val loggedInUser: LiveData<User>,
        val isAdmin:Boolean=false,
        val viewResultClick:MutableStateFlow<Boolean> = MutableStateFlow(false),
): ListItemHolder()
