/*
 * Opens a URL behind a spinner by passing it, with the API client, the pushed fragment's nav
 * controller and the query map, to the hosting NavActivity's openLinkImpl. Errors are routed: API
 * errors whose code the unavailable page supports push that page, and all others go to
 * handleError.
 */
package com.zenlevo.mercury.ui.common

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlevo.hermes.nav.ActionRecordResult
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.safePush
import com.zenlevo.mercury.repository.APIException
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.post.detail.UnavailablePageFragment

internal suspend fun openLinkAction(
    fragment: Fragment,
    url: String,
    queryMap: Map<String, String>
) {
    val action = fragment.showSpinner()
    try {
        // With no pushed fragment or a host that is not a NavActivity, it returns silently without
        // opening anything.
        val pushedFragment = ActionRecordResult.from(fragment.requireView()).pushedFragment
            ?: return
        val record = fragment.requireActivity() as? NavActivity
            ?: return
        val apiClient = fragment.requireClient()
        val navController = pushedFragment.findNavController()
        record.openLinkImpl(url, apiClient, navController, pushedFragment, queryMap)
    } catch (e: Exception) {
        // Codes the unavailable page can render get that page instead of the generic error
        if (e is APIException && e.code in UnavailablePageFragment.supportType) {
            fragment.safePush {
                pushPostUnavailable(fragment, e.code, this, e.getHumanReadableMessage(fragment.requireContext()))
            }
            return
        }
        fragment.handleError(e)
    } finally {
        // Runs on every exit, including the early returns and the error paths, so the spinner
        // always ends.
        action.end()
    }
}
