/*
 * Lets native code call back into the page: call checks the argument count, encodes each parameter
 * with encodeTPS on the IO dispatcher, wraps them in a NativeCallback with the function's id and
 * action, and passes that to window.onNativeCallback as base64 JSON.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.webkit.WebView
import com.zenlevo.hermes.utils.toBase64String
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

data class BoundJSFunc(
    val webView: WebView,
    val func: JSFunction
) {
    suspend fun call(params: Array<Any?>) {
        // If the count does not match, the call only logs and returns, so the page callback never
        // runs.
        if (params.size != this.func.paramsCount) {
            Timber.e("params count doesn't match expected=${func.paramsCount} ${params.size}")
            return
        }
        val encodedParams = withContext(Dispatchers.IO) {
            params.map { encodeTPS(it, true) }
        }
        val callback = NativeCallback(
            this.func.id,
            this.func.action ?: "unknown",
            encodedParams
        )
        val webView = this.webView
        try {
            // The callback JSON is passed to the page as base64
            val arg = jsMoshi.adapter(NativeCallback::class.java).toJson(callback)
                .toByteArray(Charsets.UTF_8)
                .toBase64String()
            // Base64 has no backticks or quotes, so the JSON cannot break the template literal,
            // and the guard makes the script do nothing on pages without onNativeCallback.
            val script = """
                    if (window.onNativeCallback) window.onNativeCallback(`$arg`);
                    """
            webView.evaluateJavascript(script) { }
        } catch (e: Exception) {
            Timber.e("callJS failed $e")
        }
    }
}
