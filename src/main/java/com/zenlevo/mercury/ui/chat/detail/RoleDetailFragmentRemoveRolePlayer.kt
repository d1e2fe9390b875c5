/*
 * Calls quiteAsRolePlayer for the role in this thread behind a spinner, optionally after a
 * confirmation dialog, then navigates back.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.delay

suspend fun RoleDetailFragment.removeRolePlayer(
    shouldAsk: Boolean,
    role: Role,
) {
    // With shouldAsk false the request runs at once; otherwise the same steps run below only after
    // confirmation.
    if (!shouldAsk) {
        val action = showSpinner()
        try {
            requireClient().quiteAsRolePlayer(safeArgs.threadId, role.roleId)
            // Goes back 500 ms after success; on failure the error is shown and the screen stays
            // open.
            delay(500)
            performBack()
        } catch (th: Exception) {
            handleError(th)
        } finally {
            // Ends the spinner after both success and failure.
            action.end()
        }
        return
    }
    // Returns without any request if the user declines.
    if (!alertAreYouSure(R.string.party_remove_player_tips, R.string.action_remove)) {
        return
    }
    val action = showSpinner()
    try {
        requireClient().quiteAsRolePlayer(safeArgs.threadId, role.roleId)
        delay(500)
        performBack()
    } catch (th: Exception) {
        handleError(th)
    } finally {
        action.end()
    }
}
