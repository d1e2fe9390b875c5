/*
 * Navigates back from the web view fragment through the performBack helper when invoked.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.utils.performBack
import kotlinx.coroutines.CoroutineScope

class UrlLoadingBackAction(private val fragment: WebViewFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.performBack()
    }
}
