/*
 * Asks the client to assign the AI to the given role in this thread, with progress shown on the
 * button during the call.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

suspend fun RoleDetailFragment.takeAiRole(
    button: ProgressTextButton,
    role: Role,
) {
    button.showProgress()
    try {
        requireClient().aiTakeRole(safeArgs.threadId, role.roleId)
    } catch (th: Exception) {
        handleError(th)
    } finally {
        button.hideProgress()
        performBack()
    }
}
