/*
 * Receives web page events; onPageCompleted takes a Throwable, or null.
 */
package com.zenlevo.mercury.ui.common.jsbridge

interface WebViewEventsReceiver {
    fun onPageUrlChange(url: String)
    fun onProgressChanged()
    fun onPageStarted()
    fun onPageCompleted(throwable: Throwable?)
}
