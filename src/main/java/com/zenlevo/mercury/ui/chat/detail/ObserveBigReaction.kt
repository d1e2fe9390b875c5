/*
 * Keeps the reaction detail screen's header in step with the stored row for one sticker reaction
 * on one message. The LiveData is built on the IO dispatcher and then observed for the view
 * lifecycle. Each non-null emission refreshes the header. A null emission means the reaction is
 * gone, so the screen returns a result, navigates back and may show a hint.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.Reaction
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.requireDatabase
import com.zenlevo.hermes.utils.performBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun observeBigReaction(fragment: CommonReactionDetailFragment) {
    // Only the DAO lookup runs on IO; observe is called after withContext returns because LiveData
    // observers must be registered on the main thread.
    withContext(Dispatchers.IO) {
        with(fragment) {
            requireDatabase()
                .reactionDao()
                .getReactionLiveData(
                    senderId,
                    safeArgs.messageId,
                    safeArgs.stickerId
                )
        }
    }.observe(fragment.viewLifecycleOwner) { reaction ->
        onBigReactionChanged(fragment, reaction)
    }
}

internal fun onBigReactionChanged(
    fragment: CommonReactionDetailFragment,
    reaction: Reaction?
) {
    if (reaction != null) {
        fragment.viewModel.headerBigReaction.value = ReactionHolder(
            reaction,
            fragment.canClearAllSticker()
        )
        // Cleared on every live emission, so the hint below shows only if the flag is set again
        // after the last non-null reaction.
        fragment.viewModel.shouldShowClearHint = false
    } else {
        // The reaction is gone: report back and close this screen.
        fragment.setFragmentResult(
            CommonReactionDetailFragment.RESULT_TYPE,
            CommonReactionDetailFragment.Result(null, true)
        )
        fragment.performBack()
        // Checked after navigating back, so the hint appears once the screen is closing.
        if (fragment.viewModel.shouldShowClearHint) {
            fragment.infoHud(fragment.getString(R.string.jan_2022_impr_clear_reaction_toast))
        }
    }
}
