/*
 * Serves host data to page JavaScript as Base64-encoded JSON.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.webkit.JavascriptInterface
import com.zenlevo.hermes.utils.toBase64String

class WebHostDataProvider(private val webHostData: WebHostData) {
    /**
     * Encoded on first call only; later calls return this same string.
     */
    private val base64 by lazy {
        return@lazy jsMoshi.adapter(WebHostData::class.java).toJson(webHostData)
            .toByteArray().toBase64String()
    }

    @JavascriptInterface
    fun getWebHostDataBase64(): String {
        return this.base64
    }
}
