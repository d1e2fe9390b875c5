package com.zenlevo.mercury.ui.chat.view

import kotlinx.coroutines.CoroutineScope

class PageStartedAction(private val fragment: WebViewFragment, private val url: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Each started URL gets its own check; the flag changes only when it returns, unless a
            // later page has started and cancelled it.
            fragment.viewModel.isSafeWeb.value = fragment.isSafeWeb(url)
        } catch (e: Exception) {
            // A failed check leaves the current value unchanged.
        }
    }
}
