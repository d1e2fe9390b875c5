/*
 * List item for one selectable member, with an observable user and selection next to a plain User.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class InviteMemberHolder(val user: LiveData<User>, val selected: LiveData<Boolean>, val realUser: User
) : ListItemHolder()
