/*
 * A web view page whose main job is to report a YouTube video link. It turns on JavaScript,
 * storage and no-cache loading, and sets a fixed youtube.com cookie before the main frame loads.
 * It hides the menu for every URL. shouldFinishUrl hands each URL to isYoutubeVideoUrl, and a
 * non-null result is the value reported back.
 */
package com.zenlevo.mercury.ui.common

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebSettings
import com.zenlevo.hermes.utils.strongTrim
import com.zenlevo.mercury.ui.chat.view.WebViewFragment

/**
 * Picker page that accepts only YouTube video URLs; every other URL keeps loading as normal.
 */
class YoutubePickerFragment : WebViewFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun configWebSettings(settings: WebSettings) {
        super.configWebSettings(settings)

        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
    }

    /**
     * Runs before each main-frame load, so the cookie is in place for the first YouTube request.
     */
    override fun onStartLoadMainFrame() {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie("youtube.com", "PREF=\"f6=80000\"")
    }

    override fun shouldShowMenu(url: String): Boolean {
        return false
    }

    /**
     * Returns the URL when it points to a YouTube video, otherwise null.
     */
    override fun shouldFinishUrl(url: String): String? {
        return isYoutubeVideoUrl(url)
    }

    companion object {

        @Suppress("ReturnCount")
        fun isYoutubeVideoUrl(url: CharSequence): String? {
            // The trimmed text is used only for checking; the untrimmed input is what gets
            // returned.
            val strongUrl = Uri.parse(url.toString().strongTrim())

            // Exact host matches are case-sensitive, but the subdomain suffix match ignores case.
            val hostCheck = strongUrl.host?.equals("youtube.com", false) == true ||
                strongUrl.host?.endsWith(".youtube.com", true) == true ||
                strongUrl.host?.equals("youtu.be", false) == true

            val segments = strongUrl.pathSegments.orEmpty()
            val videoCheck = if (strongUrl.host?.equals("youtu.be", false) == true) {
                segments.isNotEmpty()
            } else {
                (strongUrl.path == "/watch" && !strongUrl.getQueryParameter("v").isNullOrEmpty()) ||
                    (segments.size >= 2 && segments[0] in listOf("shorts", "embed", "live"))
            }

            return if (!hostCheck || !videoCheck) {
                null
            } else {
                url.toString()
            }
        }
    }
}
