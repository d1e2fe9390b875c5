/*
 * Closes the page: stops and destroys the web view, returns its URL to the caller, then navigates
 * back.
 */
package com.zenlevo.mercury.ui.chat.view

import com.zenlevo.hermes.utils.performBack
import kotlinx.coroutines.CoroutineScope

class DoneButtonAction(private val fragment: WebViewFragment, private val url: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.binding.webview.stopLoading()
        fragment.binding.webview.destroy()
        // The URL given at construction is posted under the fragment's RESULT_TYPE key.
        fragment.setFragmentResult(WebViewFragment.RESULT_TYPE, WebViewUrl(url))
        fragment.performBack()
    }
}
