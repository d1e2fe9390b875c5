/*
 * Supplies empty bodies for four WebViewEventsReceiver callbacks, so subclasses override only the
 * ones they need.
 */
package com.zenlevo.mercury.ui.common.jsbridge

abstract class DefaultWebViewEventsReceiver : WebViewEventsReceiver {
    override fun onProgressChanged() {
    }

    override fun onPageCompleted(throwable: Throwable?) {
    }

    override fun onPageStarted() {
    }

    override fun onPageUrlChange(url: String) {
    }
}
