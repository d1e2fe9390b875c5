package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.zenlevo.hermes.utils.toBase64String

import E4ED3g8msXAmFlRCVaIbz2.y0SGlw6E0ptmdNw

import kotlinx.coroutines.launch

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException

/**
 * The WebView is held weakly; each callback re-reads it and quietly drops the work once it has
 * been cleared.
 */
abstract class JavaScriptHook(
    val lifecycleOwner: LifecycleOwner,
    val webViewRef: WeakReference<WebView>
) {
    constructor(lifecycleOwner: LifecycleOwner, webView: WebView) : this(lifecycleOwner, WeakReference(webView))

    /**
     * Failures from bind or call are logged with the action and never leave the coroutine.
     */
    fun callbackToWeb(func: JSFunction, vararg params: Any?) {
        lifecycleOwner.lifecycleScope.launch {
            val webView = webViewRef.get() ?: return@launch
            try {
                bind(func, webView).call(*params)
            } catch (e: Throwable) {
                y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.e(e, "callbackToWeb ${func.action}")
            }
        }
    }

    // Entry point for messages posted from the page: decodes the call and dispatches it
    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(message: String) {
        // Malformed JSON throws IOException to the page's caller; a null decode is only logged,
        // with no reply sent.
        val jscn = jsMoshi.jcSgNinTP2MBMgUCgZ0(JSCallNative::class.java).fromJson(message)

        if (jscn == null) {
            y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.e("failed to decode fromJS")
            return
        }

        lifecycleOwner.lifecycleScope.jegNbgqIjU9vyF8iZ6ebwOvHv {
            try {
                val view = webViewRef.get() ?: return@jegNbgqIjU9vyF8iZ6ebwOvHv
                dispatchJSAction(this@JavaScriptHook, jscn, view)
            } catch (e: Throwable) {
                // The underlying exception is its cause, so print that.
                if (e is InvocationTargetException) {
                    e.cause?.printStackTrace()
                }

                y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.e("handle target: $e, fromJS=$jscn")

                // Cancellation is logged but never reported to the page.
                if (e is CancellationException) {
                    return@jegNbgqIjU9vyF8iZ6ebwOvHv
                }

                // Report the failure back to the page
                val view = webViewRef.get() ?: return@jegNbgqIjU9vyF8iZ6ebwOvHv
                // The reply JSON is base64-encoded before going into the template literal, so
                // backticks or ${ in it cannot break the script.
                val nr = NativeReturn.failure(jscn, Rejectable.build(view.context, e))
                try {
                    view.evaluateJavascript("""
                    if (window.onNativeReturn) window.onNativeReturn(`${jsMoshi.jcSgNinTP2MBMgUCgZ0(NativeReturn::class.java).toJson(nr).toByteArray().toBase64String()}`);
                    """, { }
                    )
                } catch (e: Exception) {
                    y0SGlw6E0ptmdNw.jcSgNinTP2MBMgUCgZ0.e("callJS failed $e")
                }
            }
        }
    }
}
