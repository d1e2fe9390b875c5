/*
 * Reruns the reactor hook if it is set; a null hook makes this a no-op.
 */
package com.zenlevo.mercury.ui.chat.detail

suspend fun CommonReactionDetailFragment.refreshChatMessageReactors() {
    viewModel.chatMessageReactorsFactory?.invoke(false)
}
