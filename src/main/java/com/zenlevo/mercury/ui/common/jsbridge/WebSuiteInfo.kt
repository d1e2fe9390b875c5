/*
 * Pairs a bridge web view suite with its Boolean new flag.
 */
package com.zenlevo.mercury.ui.common.jsbridge

data class WebSuiteInfo(val suite: BridgeWebViewSuite, val new: Boolean)
