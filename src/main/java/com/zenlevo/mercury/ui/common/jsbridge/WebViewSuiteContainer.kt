/*
 * Implemented by holders of a web view suite the tracker can purge.
 */
package com.zenlevo.mercury.ui.common.jsbridge

interface WebViewSuiteContainer {
    fun purgeWebViewSuite()
}
