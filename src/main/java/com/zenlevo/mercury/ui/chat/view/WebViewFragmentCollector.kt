/*
 * Handles each collected Unit by having the fragment run updateHistory.
 */
package com.zenlevo.mercury.ui.chat.view

import kotlinx.coroutines.flow.FlowCollector

class WebViewFragmentCollector<T>(private val fragment: WebViewFragment) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.updateHistory()
    }
}
