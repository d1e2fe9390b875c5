/*
 * Row data for an online member: the user, role level, living flag, and sender id and level.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class LiveMemberHolder(
    val user: User,
    val holderLevel: Int,
    val senderId: Long,
    val isLiving: Boolean,
    val senderLevel: Int

) : ListItemHolder()
