/*
 * Shows web pages for associated links in a WebView with JavaScript and DOM storage turned on, and
 * adds header data both to the request and to the page. For an associated URL,
 * mainFrameRequestHeaders builds an OkHttp request with optional Basic credentials looked up by
 * host. While the fragment has a view, it passes that request through rewrite, then flattens the
 * headers to one value per name. After such a page finishes loading, the header entries from the
 * rewrite info are turned into JSON, Base64-encoded and stored in the page's sessionStorage under
 * 'native'. Starting to load IDENTITY_FINISHED navigates back instead of loading it.
 */
package com.zenlevo.mercury.ui.onboardingnew

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.toBase64String
import com.zenlevo.mercury.ui.chat.view.WebViewFragment
import com.zenlevo.mercury.ui.common.isAssociatedLink
import com.zenlevo.mercury.ui.common.requireRequestHeaderRewriteInfo
import network.rewrite
import timber.log.Timber
import okhttp3.Request
import okio.ByteString.Companion.encode
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AuthWebViewFragment : WebViewFragment() {
    companion object {
        const val IDENTITY_FINISHED = "z://identify-finished"

        private fun logJavascriptResult(result: String?) {
            Timber.d("Javascript result $result")
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun configWebSettings(settings: WebSettings) {
        super.configWebSettings(settings)
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    override fun mainFrameRequestHeaders(url: String): Map<String, String> {
        return if (isAssociatedLink(url)) {
            val requestBuilder = Request.Builder().url(url)
            // Credentials are chosen by host alone, so every path on one host gets the same
            // Authorization header.
            val auth = url.let { URL(it).host }.let { basicAuth(it) }
            if (auth != null) {
                // Basic credentials, ISO-8859-1 encoded
                val credentials = "${auth.user}:${auth.pass}"
                    .encode(StandardCharsets.ISO_8859_1)
                    .base64()
                requestBuilder.addHeader("Authorization", "Basic $credentials")
            }
            val request = requestBuilder.build()

            // The rewrite info is only requested while the fragment has a view; without one, the
            // request headers are returned unrewritten.
            val newRequest = if (this.view != null) {
                val headerRewriteInfo = requireRequestHeaderRewriteInfo()
                request.rewrite(headerRewriteInfo)
            } else {
                request
            }
            // toMultimap gives a list of values per header name; toHeaderMap joins them, so two
            // Accept values a and b become "a, b".
            newRequest.headers.toMultimap().toHeaderMap()

        } else {
            super.mainFrameRequestHeaders(url)
        }
    }

    override fun onWebViewPageFinished(webView: WebView, url: String) {
        super.onWebViewPageFinished(webView, url)
        if (!isAssociatedLink(url)) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        val headers : List<Pair<String, String>> =
            requireRequestHeaderRewriteInfo().headerEntriesProvider.invoke() as List<Pair<String, String>>

        // toMap keeps only the last value when a header name repeats, unlike the comma-joining
        // used for request headers.
        val headerMap = headers.toMap()
        val adapter = moshi.adapter(Map::class.java)
        val jsonString: String = adapter.toJson(headerMap)
        // Base64 output contains no quotes or backslashes, so the JSON cannot break out of the
        // single-quoted JavaScript string below.
        val base64Data = jsonString.toByteArray().toBase64String()

        val cmd = "window.sessionStorage.setItem('native', '$base64Data');"
        Timber.d("Run Javascript $cmd")
        webView.evaluateJavascript(
            cmd
        ) { result -> logJavascriptResult(result) }
    }

    override fun onWebViewPageStarted(url: String) {
        // Only an exact match counts; the fragment then pops itself on the main thread and skips
        // the base page-start handling.
        if (url == IDENTITY_FINISHED) {
            lifecycleScope.launch(Dispatchers.Main) {
                performBack()
            }
        } else {
            super.onWebViewPageStarted(url)
        }
    }

    /**
     * The menu is hidden for every URL.
     */
    override fun shouldShowMenu(url: String): Boolean {
        return false
    }
}
