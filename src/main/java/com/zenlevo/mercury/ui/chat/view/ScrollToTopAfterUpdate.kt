package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.mercury.ui.common.handleError
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first

/**
 * Scrolls once, only after an update is followed by 200 ms without another.
 */
private suspend fun AtMentionFragment.scrollToTopAfterUpdate() {
    try {
        // Wait for the next settled page update before scrolling.
        adapter.onPagesUpdatedFlow.debounce(200).first()
        binding.listView.smoothScrollToPosition(0)
    } catch (e: Exception) {
        handleError(e)
    }
}
