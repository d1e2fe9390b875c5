/*
 * Holds one invitable user row with the sender's id and level, an optional click callback, and an
 * observable invited flag that starts false.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.hermes.view.ProgressTextButton
import androidx.lifecycle.MutableLiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class InviteHolder(
    val user: User,
    val senderId: Long,
    val senderLevel: Int
) : ListItemHolder() {

    var onInviteClickListener: ((ProgressTextButton, InviteHolder) -> Unit)? = null

    val invited = MutableLiveData<Boolean>(false)
}
