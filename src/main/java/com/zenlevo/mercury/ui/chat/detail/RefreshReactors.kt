/*
 * Reloads the users who reacted with one sticker on a message and stores them in the view model.
 * It can also show the swipe-refresh spinner while the request runs.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import kotlinx.coroutines.delay

internal suspend fun refreshReactors(
    fragment: CommonReactionDetailFragment,
    refreshLayout: SwipeRefreshLayout,
    headerHeight: Int,
    showIndicator: Boolean
) {
    try {
        if (showIndicator) {
            // Ends the spinner's travel at headerHeight pixels, so it settles below the header.
            refreshLayout.setProgressViewOffset(false, 0, headerHeight)
            refreshLayout.isRefreshing = true
            // Short pause so the spinner is visible before the request starts.
            delay(200)
        }
        with(fragment) {
            viewModel.reactors.value = requireClient().reactionUsers(
                safeArgs.objectId,
                safeArgs.messageId,
                safeArgs.stickerId
            )
        }
    } catch (e: Exception) {
        // On failure, reactors keeps its previous value.
        fragment.handleError(e)
    } finally {
        // Hides the spinner only if this call showed it, whether the request succeeded or failed.
        if (showIndicator) {
            refreshLayout.isRefreshing = false
        }
    }
}
