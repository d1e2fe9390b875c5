/*
 * Removes the player from a role in this fragment's thread, optionally after a confirmation
 * dialog, then navigates back; errors go to handleError and the screen stays open.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import kotlinx.coroutines.delay

suspend fun RoleDetailListFragment.removeRolePlayer(shouldAsk: Boolean, role: Role) {
    if (shouldAsk) {
        val answer = alertAreYouSure(R.string.party_remove_player_tips, R.string.action_remove)
        // A declined confirmation returns here, so nothing is sent to the client.
        if (!answer) return
    }
    try {
        val client = requireClient()
        client.quiteAsRolePlayer(safeArgs.threadId, role.roleId)
        // The 200 ms pause comes before going back; if the client call throws, neither the pause
        // nor the navigation happens.
        delay(200)
        performBack()
    } catch (e: Exception) {
        this.handleError(e)
    }
}
