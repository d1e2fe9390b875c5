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
    // Started before the try so the finally block ends it on every exit, including the early
    // returns below.
    val action = showSpinner(fragment)
    try {
        // A missing pushed fragment or a non-NavActivity host opens nothing and shows no error.
        val pushedFragment = ActionRecordResult.from(fragment.requireView()).pushedFragment
            ?: return
        val record = fragment.requireActivity() as? NavActivity
            ?: return
        val apiClient = fragment.requireClient()
        val navController = pushedFragment.findNavController()
        openLinkImpl(record, url, apiClient, navController, pushedFragment, queryMap)
    } catch (e: Exception) {
        // Codes the unavailable page can render get that page instead of the generic error
        if (e is APIException && e.code in UnavailablePageFragment.supportType) {
            fragment.safePush { controller ->
                pushPostUnavailable(fragment, e.code, controller, getHumanReadableMessage(e, fragment.requireContext()))
            }
            // Skips handleError for these codes; the finally block still ends the spinner.
            return
        }
        handleError(fragment, e)
    } finally {
        action.end()
    }
}
