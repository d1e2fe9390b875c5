/*
 * Forwards the shared object in safeArgs to the chat held by a search result. It may first ask the
 * user to confirm joining, then calls autoJoinChatIfNeeded, and then opens MessageForwardFragment
 * as a dialog, passing the share ids and a MiniChat of the target. Because each step is awaited in
 * turn, the dialog opens only after confirmation and the join call have returned.
 */
package com.zenlevo.mercury.ui.chat.list

import android.view.View
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.MiniChat
import com.zenlevo.mercury.ui.chat.detail.MessageForwardFragment
import com.zenlevo.mercury.ui.chat.detail.MessageForwardFragmentArgs
import com.zenlevo.mercury.ui.chat.detail.autoJoinChatIfNeeded
import com.zenlevo.mercury.ui.common.alertYesOrCancel

internal suspend fun MyChatSearchFragment.forwardChat(holder: ChatSearchHolder, view: View) {
    with(holder.chat.currentMemberInfo) {
        // Ask for confirmation first; cancelling aborts the forward
        if (this != null && chatMemberStatusV2 == 2) {
            // Cancelling returns here, so neither the join nor the dialog happens.
            if (!alertYesOrCancel(R.string.join_to_forward)) return
        }
    }
    autoJoinChatIfNeeded(view, holder.chat)
    promptDialogFragment(
            view,
            MessageForwardFragment::class,
            null,
            MessageForwardFragmentArgs(safeArgs.shareObjectId, safeArgs.shareObjectSecondId, safeArgs.shareObjectType, MiniChat(holder.chat)).toBundle(),
            MessageForwardFragment.RESULT_TYPE
    ) { fragment, result ->
        if (result.succeed) {
            // Back navigation happens only when the forward result reports success.
            fragment.performBack()
        }
    }
}
