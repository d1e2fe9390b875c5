/*
 * Handles the result returned from the role edit screen, then leaves this screen.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.action.Event
import com.zenlevo.hermes.nav.OptionalResult
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.common.ON_ROLE_EDITED

suspend fun RoleDetailFragment.handleEditResult(
    result: OptionalResult<Role>
) {
    // An edited role is broadcast under ON_ROLE_EDITED; an empty result skips the broadcast but
    // still navigates back.
    result.value?.let {
        broadcaster.broadcast(ON_ROLE_EDITED, Event(it))
    }
    performBack()
}
