package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.nav.OptionalResult
import com.zenlevo.mercury.model.Role

/**
 * Declared suspend like the other role actions, though its body never suspends.
 */
suspend fun RoleDetailListFragment.editRole(result: OptionalResult<Role>) {
    // The edit result needs no further handling.
}
