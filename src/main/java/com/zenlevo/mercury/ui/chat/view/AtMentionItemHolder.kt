/*
 * Wraps one mention candidate, either a user or a role, together with its chat, for list diffing.
 * areItemsTheSame matches holders on the user uid and the role id together, so two holders with
 * neither a user nor a role count as the same item. repoDep takes part in neither comparison.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.User

class AtMentionItemHolder(
    val user: User?,
    val role: Role?,
    val chat: Chat?,
    val repoDep: RepoDep
) : ListItemHolder() {

  override fun areItemsTheSame(other: ListItemHolder): Boolean {
    val properties = arrayOf<AtMentionItemHolder.() -> Any?>(
        { user?.uid },
        { role?.roleId }
    )
    return other is AtMentionItemHolder && properties.all { it(other) == it(this) }
  }

  override fun areContentsTheSame(other: ListItemHolder): Boolean {
    val properties = arrayOf<AtMentionItemHolder.() -> Any?>(
        // users are compared with this field reset, so a change in it alone does not count
        { user?.copy(lastActiveTime = 0L) },
        { role },
        { chat }
    )
    return other is AtMentionItemHolder && properties.all { it(other) == it(this) }
  }
}
