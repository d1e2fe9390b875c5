/*
 * Asks the client to have the AI take the holder's role in this fragment's thread, showing
 * progress on the button while the call runs.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

suspend fun RoleDetailListFragment.activateAiRole(button: ProgressTextButton, holder: RoleDetailHolder) {
    button.showProgress()
    try {
        val client = requireClient()
        client.aiTakeRole(safeArgs.threadId, holder.role.roleId)
    } catch (e: Exception) {
        this.handleError(e)
    } finally {
        // Runs after success or after handleError, so progress ends and the screen goes back
        // whether the call succeeded or failed.
        button.hideProgress()
        performBack()
    }
}
