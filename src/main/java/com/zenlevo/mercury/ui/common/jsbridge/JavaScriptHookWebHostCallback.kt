/*
 * Defines the notifications a JavaScriptHookWebHost sends: load finished, content presence or size
 * changed, and an upcoming back navigation.
 */
package com.zenlevo.mercury.ui.common.jsbridge

interface JavaScriptHookWebHostCallback{
    fun webHostDidLoad(webHost: JavaScriptHookWebHost)
    fun webHostContentDidChange(webHost: JavaScriptHookWebHost,  hasContent: Boolean)
    fun webHostContentSizeDidChange(webHost: JavaScriptHookWebHost, width: Float, height: Float)
    fun webHostWillNavigateBack(webHost: JavaScriptHookWebHost)
}
