/*
 * Fetches the single role named by the fragment's arguments and hands it to the adapter as a
 * one-item list, with an optional loading dialog shown meanwhile.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.Finalizable
import com.zenlevo.hermes.viewmodel.ManualListAdapter
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient

internal suspend fun loadRoles(
    providerFragment: Fragment,
    loadingDialogProvider: ((Fragment) -> Finalizable?)?,
    dialogFragment: Fragment,
    fragment: RoleDetailListFragment,
    roleAdapter: ManualListAdapter
) {
    try {
        val loader = loadingDialogProvider?.invoke(dialogFragment)
        try {
            dialogFragment.requireClient()

            fragment.setRoles(
                roleAdapter,
                listOf(
                    fragment.requireClient().getRole(
                        threadId = fragment.safeArgs.threadId,
                        roleId = fragment.safeArgs.roleId
                    )
                )
            )
        } catch (exception: Exception) {
            dialogFragment.handleError(exception)
        } finally {
            // Runs after both success and failure, so the loading dialog is closed in either case.
            loader?.finalize()
        }
    } catch (exception: Exception) {
        // Catches failures from creating the loader, reported through the provider fragment; fetch
        // errors were already handled inside.
        providerFragment.handleError(exception)
    }
}
