/*
 * Serves JavaScript bridge calls with native requests through apiClient. The get, post, delete and
 * deleteWithBody methods return the response bytes converted by toBase64String. sendLocalMedia
 * converts a bridged media item and uploads it with sendMedia, passing progress back to a
 * JavaScript function. The WebView used for uploads comes from the parent's webViewRef.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.utils.toBase64String
import com.zenlevo.mercury.ui.common.sendMedia
import com.zenlevo.mercury.utils.AbstractAPI
import com.zenlevo.mercury.utils.MediaUploadEndpoint
import com.zenlevo.mercurymodel.Media
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * ApiClient must be both an AbstractAPI and a MediaUploadEndpoint, so one client covers the
 * general requests and sendMedia.
 */
class JavaScriptHookBackend<ApiClient>(private val apiClient :ApiClient, lifecycleOwner: LifecycleOwner, webView: WebView)
    : JavaScriptHook(lifecycleOwner, webView)
        where ApiClient : AbstractAPI, ApiClient: MediaUploadEndpoint {

    suspend fun get(url: String): String {
        val response = apiClient.generalGet(url)
        return response.bytes().toBase64String()
    }

    suspend fun post(url: String, bodyStr: String): String {
        // The body string is sent unchanged with a JSON content type; nothing checks that it is
        // valid JSON.
        val payload = bodyStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        val response = apiClient.generalPost(url, payload)
        return response.bytes().toBase64String()
    }

    suspend fun delete(url: String): String {
        val response = apiClient.generalDelete(url)
        return response.bytes().toBase64String()
    }

    suspend fun deleteWithBody(url: String, bodyStr: String): String {
        val payload = bodyStr.toRequestBody("application/json;charset=utf-8".toMediaType())
        val response = apiClient.generalDeleteWithBody(url, payload)
        return response.bytes().toBase64String()
    }

    suspend fun sendLocalMedia(bridgeLocalMedia: BridgeLocalMedia, scene: String, progressListener: JSFunction): Media {
        val webviewRef = webViewRef.get()
        // The WebView may already be gone. In that case the method fails with WebBridgeError
        // before converting or uploading anything.
        if (webviewRef == null) throw WebBridgeError("WebView destroyed")
        val nativeMedia = bridgeLocalMedia.toLocalMedia()
            ?: throw WebBridgeError("Failed to bridge to native")
        // Upload progress is forwarded to the web page's callback
        return apiClient.sendMedia(webviewRef.context, nativeMedia, scene) { current, total ->
            callbackToWeb(progressListener, current, total)
        }
    }
}
