/*
 * Sends an application to take a role in a thread, shows progress on the tapped button during the
 * call, then informs the user and navigates back, or reports the error.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.Chat
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireClient

internal suspend fun applyRole(
    sender: View,
    fragment: RoleDetailListFragment,
    role: Role,
    chat: Chat
) {
    val button = sender as? ProgressTextButton

    try {
        button?.showProgress()
        fragment.requireClient().applyToTakeRole(
            threadId = role.threadId,
            roleId = role.roleId
        )

        // The info message is skipped only when the mode equals 2; a null extensions object
        // compares unequal, so the message shows.
        if (chat.extensions?.rolePlayActivityPermissionMode != 2) {
            fragment.infoHud(R.string.application_send)
        }

        fragment.performBack()
    } catch (exception: Exception) {
        fragment.handleError(exception)
    } finally {
        button?.hideProgress()
    }
}
