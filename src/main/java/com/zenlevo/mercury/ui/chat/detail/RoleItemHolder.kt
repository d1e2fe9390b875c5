/*
 * Carries a role and whether its row shows the edit indicator.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Role

class RoleItemHolder(
    val role: Role,
    val showEdit: Boolean
) : ListItemHolder()
