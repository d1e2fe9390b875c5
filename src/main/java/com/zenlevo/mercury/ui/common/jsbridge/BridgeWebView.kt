/*
 * Hosts bridge web pages in a FrameLayout root, often inside list items, and saves memory by
 * swapping a hidden page for a scaled-down picture of it. getWebViewOrCreate puts a WebView first
 * in the binding's root, or shows a cached capture as background at the captured height.
 * initForBridge configures the view and turns WebViewClient and WebChromeClient callbacks into
 * WebViewEventsReceiver events, whose outcome lands in a MutableLiveData<DeprecatedLoadState>.
 * observeWebViewState watches the holder's visibility; once the item hides after a completed load,
 * the page is drawn into CACHED_WEBVIEW_CAPTURE under its url and the WebView destroyed. The
 * SavedStateHandle helpers keep page state strings and listener keys.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.lifecycle.distinctUntilChanged
import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.util.LruCache
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.utils.ciEquals
import com.zenlevo.hermes.utils.findActivity
import com.zenlevo.hermes.utils.getGlobalPrefStore
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.databinding.BridgeWebviewBinding
import com.zenlevo.mercury.databinding.PagingStateBinding
import com.zenlevo.mercury.paging.updateWithLoadState
import com.zenlevo.mercury.ui.app.AppPrefKey
import com.zenlevo.mercury.ui.common.WebPageLoadFailed
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercury.utils.px
import java.io.FileInputStream

// Scaled-down captures of web views, keyed by page url, with the original view size
val CACHED_WEBVIEW_CAPTURE = object : LruCache<String, Pair<Bitmap, Size>>(5) {
    // Calls only the base behaviour; with LruCache's default entry size of one, the cache holds
    // the five most recently used captures.
    override fun entryRemoved(evicted: Boolean, key: String?, oldValue: Pair<Bitmap, Size>?, newValue: Pair<Bitmap, Size>?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
    }
}

/**
 * getWebViewOrCreate inserts the WebView at index 0, so it is looked for there; any other first
 * child gives null.
 */
fun BridgeWebviewBinding.getWebView(): WebView? {
    return root.children.firstOrNull() as? WebView
}

/**
 * Detaches the view from its parent before destroying it; without a WebView nothing happens.
 */
fun BridgeWebviewBinding.purgeWebView() {
    val webView = getWebView()
    if (webView != null) {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
    }
}

/**
 * Captures are drawn at 60% of the view's size: a 1000x2000 px WebView gives a 600x1200 bitmap,
 * 0.36 of the full-size memory (about 2.9 MB instead of 8 MB at four bytes per pixel).
 */
const val CAPTURE_SCALE_FACTOR: Float = 0.6f

/**
 * The observer is tied to lifecycleOwner and stops with it. postValue delivers later on the main
 * thread, so the LOADING state may show after loadUrl has already started.
 */
fun WebView.setUpBridgeStateAndStart(lifecycleOwner: LifecycleOwner, loadState: MutableLiveData<DeprecatedLoadState>, refreshButton: View, stateView: PagingStateBinding, loadUrl: WebView.() -> Unit) {
    loadState.observe(lifecycleOwner, Observer {
        updateWithLoadState(context, stateView, this@setUpBridgeStateAndStart, it)
    })
    stateView.retryButton.setOnClick {
        onRetryClicked(loadState, loadUrl, this@setUpBridgeStateAndStart)
    }
    loadState.postValue(DeprecatedLoadState.LOADING(null))

    loadUrl.invoke(this)
}

/**
 * Retry repeats the first start: LOADING, then the same loadUrl lambda on the same view.
 */
private fun onRetryClicked(
    loadState: MutableLiveData<DeprecatedLoadState>,
    loadUrl: WebView.() -> Unit,
    view: WebView,
) {
    loadState.postValue(DeprecatedLoadState.LOADING(null))
    loadUrl(view)
}

fun WebView.loadUrlWithWebHostData(
    url: String,
    loadState: MutableLiveData<DeprecatedLoadState>,
    webHostData: WebHostData,
    load: Boolean
) {
    // Added on each call, even when load is false, because objects from addJavascriptInterface
    // only become visible to pages loaded after registration.
    addJavascriptInterface(WebHostDataProvider(webHostData), "webHostDataProvider")
    if (load) {
        loadState.postValue(DeprecatedLoadState.LOADING(null))

        loadUrl(
            url, mapOf(
                "appPlatform" to "2"
            )
        )
    }

}

/**
 * Each call adds another observeForever observer, which has no lifecycle to end it.
 * distinctUntilChanged drops repeated states so the same state is not handled twice in a row.
 */
fun <I, ViewHolder : ListItemViewHolder<I>> ViewHolder.observeWebViewState(
    binding: BridgeWebviewBinding,
    keepWebView: Boolean = false,
    webLoadState: MutableLiveData<DeprecatedLoadState>
) {
    viewVisibleState.distinctUntilChanged().observeForever(Observer { viewState ->
        onWebViewVisibilityChanged(
            binding,
            this,
            keepWebView,
            webLoadState, viewState
        )
    })
}

// When the item goes out of sight, capture the loaded page into the cache and drop the web view
private fun <I, ViewHolder : ListItemViewHolder<I>> onWebViewVisibilityChanged(
    binding: BridgeWebviewBinding,
    holder: ViewHolder,
    keepWebView: Boolean,
    webLoadState: MutableLiveData<DeprecatedLoadState>,
    viewVisibleState: ListItemViewHolderBase.ViewVisibleState
) = with(binding) {
    holder.debugTag?.let {
        Timber.d("save webview bitmap $it ${holder::class.simpleName} $viewVisibleState")

    }
    // Only hiding is handled here; the cache filled below is read back by getWebViewOrCreate.
    if (!viewVisibleState.isVisible) {
        val webView = getWebView()
        if (webView != null) {
            // Clears any capture shown as background, since the live WebView is either captured
            // anew or kept as is.
            root.background = null
            // Without keepWebView the view stays in place and nothing is cached.
            if (keepWebView) {
                val url = webView.url
                // Null when no state was posted yet; only an isLoaded of true allows a capture.
                val loadComplete = webLoadState.value?.isLoaded
                Timber.d("save webview bitmap ${holder.debugTag} ${holder::class.simpleName} try capture ${root.isLaidOut} ${webView.isLaidOut} $loadComplete ${root.measuredWidth}x${root.measuredHeight}-${webView.measuredWidth}x${webView.measuredHeight}")
                val bitmap: Bitmap? = runCatching {
                    // An unlaid-out or zero-size view, a missing url or a page not yet loaded
                    // skips the capture. A view 1 px wide still passes but scales to width 0, and
                    // createBitmap then throws, which the catch turns into null.
                    if (root.isLaidOut && webView.isLaidOut && url != null && loadComplete == true && webView.width > 0 && webView.height > 0) {
                        try {
                            val bitmap = Bitmap.createBitmap(
                                (webView.width * CAPTURE_SCALE_FACTOR).toInt(),
                                (webView.height * CAPTURE_SCALE_FACTOR).toInt(),
                                Bitmap.Config.ARGB_8888
                            )
                            val canvas = Canvas(bitmap)
                            // Scaling the canvas rather than the bitmap lets the full-size view
                            // draw into the smaller bitmap, so the whole visible area fits.
                            canvas.scale(CAPTURE_SCALE_FACTOR, CAPTURE_SCALE_FACTOR)
                            webView.draw(canvas)
                            // The unscaled size is stored with the bitmap so a later restore can
                            // give the root the page's original height.
                            CACHED_WEBVIEW_CAPTURE.put(
                                url,
                                Pair(bitmap, Size(webView.width, webView.height))
                            )
                            bitmap
                        } catch (e: Exception) {
                            Timber.e(e)
                            null
                        }
                    } else {
                        null

                    }
                }.getOrNull()
                // The WebView is destroyed only when a capture exists; if capture failed or was
                // skipped the live view stays, so the item still has something to show.
                if (bitmap != null) {
                    root.removeView(webView)
                    webView.destroy()
                }
            }
        }
    }
}

/**
 * Sizes the root and returns the current or a new WebView. A cached capture for url becomes the
 * background and sets the height; otherwise the root gets defaultHeight through px. With no view:
 * no capture creates one; a capture with keepWebView false returns null, leaving only the picture;
 * a capture with keepWebView true creates one over it.
 */
fun BridgeWebviewBinding.getWebViewOrCreate(
    webLoadState: MutableLiveData<DeprecatedLoadState>,
    url: String,
    defaultHeight: Int,
    debugTag: Any? = null,
    debugTagName: String? = null,
    keepWebView: Boolean = true
): WebView? {
    Timber.d("save webview bitmap $debugTag $debugTagName getOrCreate ${CACHED_WEBVIEW_CAPTURE.size()}")
    var webView = getWebView()
    val resources = root.context.resources
    // get also marks the entry most recently used, so restored pages are the last to be evicted.
    val capturedBitmapWithSize = CACHED_WEBVIEW_CAPTURE.get(url)
    val hasCapture: Boolean
    if (capturedBitmapWithSize != null) {
        hasCapture = true
        val (capture, size) = capturedBitmapWithSize
        Timber.d("save webview bitmap $debugTag $debugTagName $url got capture ${size.width}x${size.height} currentHeight=${root.height}")
        root.background = BitmapDrawable(resources, capture)

        // size.height is the unscaled view height, not the bitmap's 60% height; the BitmapDrawable
        // stretches the capture over the root's bounds.
        root.updateLayoutParams {
            height = size.height
        }
    } else {
        val currentUrl = webView?.url
        Timber.d("save webview bitmap $debugTag $debugTagName not capture $currentUrl $url defaultHeight=${defaultHeight}")
        root.background = null
        root.updateLayoutParams {
            height = defaultHeight.px
        }
        hasCapture = false
    }
    if (webView == null && (!hasCapture || keepWebView)) {
        webView = WebView(root.context).apply {

            // Transparent so a capture set as the root's background shows through until the page
            // draws.
            setBackgroundColor(Color.TRANSPARENT);
            // Index 0 keeps the WebView where getWebView looks and below any other children of the
            // root.
            root.addView(this, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            initForBridge(object :
                DefaultWebViewEventsReceiver() {
                // Posts the outcome that onWebViewVisibilityChanged later checks through isLoaded:
                // LOADED(true) after a clean finish, ERROR with the throwable otherwise.
                override fun onPageCompleted(throwable: Throwable?) {
                    super.onPageCompleted(throwable)
                    webLoadState.postValue(
                        if (throwable != null) DeprecatedLoadState.ERROR(throwable)
                        else DeprecatedLoadState.LOADED(true)
                    )
                }
            })
        }
    }

    return webView
}

/**
 * Replaces any clients set earlier, so it must run before the first load for the receiver to see
 * its events.
 */
fun WebView.initForBridge(
    eventsReceiver: WebViewEventsReceiver,
) {

    overScrollMode = View.OVER_SCROLL_NEVER

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Remote debugging follows the app's debuggable flag. Whole-document drawing makes draw()
        // render the full page rather than only the on-screen part, which the captures rely on;
        // this setting is static and affects every WebView in the process.
        WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        WebView.enableSlowWholeDocumentDraw()
    }

    settings.apply {
        // The page is laid out by its viewport tag and fitted to the view's width; zooming is off
        // entirely.
        useWideViewPort = true
        loadWithOverviewMode = true
        setSupportZoom(false)
        builtInZoomControls = false
        displayZoomControls = false
        javaScriptEnabled = true
        domStorageEnabled = true
        mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        mediaPlaybackRequiresUserGesture = false
    }
    webViewClient = object : WebViewClient() {
        // Set when a counted error arrives, so the onPageFinished that still follows does not
        // report success over it; each onPageStarted clears it.
        var hasReceivedError = false
        // Reports each url WebView adds to history, so the receiver follows navigations.
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)
            url?.let {
                eventsReceiver.onPageUrlChange(it)
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Timber.d("onPageFinished $url")
            if (!hasReceivedError) {
                eventsReceiver.onProgressChanged()
                eventsReceiver.onPageCompleted(null)
            }
        }

        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            hasReceivedError = false
            Timber.d("onPageStarted $url")
            eventsReceiver.onPageStarted()
            eventsReceiver.onProgressChanged()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Timber.d("onReceivedError ${request?.url} ${error?.errorCode}")
            val url = request?.url
            // Example: a request for /static/app.min.js gives js and counts; a failing image does
            // not.
            val extension = url?.getExtension()
            // Only failures of the page itself or of its scripts and styles count as a failed load
            if (request != null && (request.isForMainFrame || setOf(
                    "js",
                    "css"
                ).contains(extension))
            ) {
                hasReceivedError = true
                // Each qualifying failure calls onPageCompleted again, so one page can report
                // several errors. A null error reports code 0 and the text unknown.
                eventsReceiver.onPageCompleted(
                    WebPageLoadFailed(
                        error?.description?.toString()
                            ?: "unknown", error?.errorCode ?: 0
                    )
                )
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            Timber.d("shouldInterceptRequest ${request?.url}")
            // For urls isBridgeFile accepts, the url's path is opened as a local file and streamed
            // with the mime type of its extension. An unknown extension returns null and the
            // WebView loads the request normally; any failure is logged and also falls through to
            // null.
            if (request?.url != null && request.url.isBridgeFile()) {
                try {
                    val filepath = request.url?.path
                    val extension = request.url.getExtension() ?: return null
                    val mime = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension) ?: return null
                    val fileStream = FileInputStream(filepath)
                    return WebResourceResponse(mime, null, fileStream)
                } catch (ex: Exception) {
                    Timber.wtf(ex)
                }
            }

            return null
        }

        // A link the page follows to one of the app's screens or to another site goes through
        // the app's link handling; the pages of the page's own site load in place. A link to
        // another scheme (intent:, mailto:, tel:) goes to the system, as the in-app web view
        // hands it on.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning false lets the WebView load the url itself: subframe requests, navigations
            // to the host of the page now shown, and views not inside a NavActivity.
            if (!request.isForMainFrame || request.url.host == view.url?.let { Uri.parse(it).host }) return false
            val activity = view.findActivity() as? NavActivity ?: return false
            val url = request.url
            // Schemes match case-insensitively through ciEquals; the app's deep link schemes join
            // the fixed list, so links using them go through openLink too.
            if (listOf("http", "https", "exampleapp").plus(activity.getDeepLinkSchemes()).any { url.scheme.ciEquals(it) }) {
                activity.openLink(url.toString())
            } else try {
                // Web content may only reach browsable targets, never a fixed component.
                activity.startActivity(if (url.scheme.ciEquals("intent")) Intent.parseUri(url.toString(), Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE); component = null; selector = null
                } else Intent(Intent.ACTION_VIEW, url))
            } catch (e: Exception) {
                // A target no app handles makes startActivity throw; this and parse failures go to
                // handleError, and true is returned either way so the WebView does not load the
                // url.
                activity.handleError(null, e)
            }
            return true
        }
    }
    webChromeClient = object : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            // Returns a new 1x1 bitmap, whose pixels start transparent, in place of the default
            // poster shown before a video plays.
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            Timber.d("onProgressChanged $newProgress")
            // The receiver gets no progress value, only the signal that progress changed.
            eventsReceiver.onProgressChanged()
        }
    }
}

/**
 * Takes the text after the last dot of the last path segment: /static/app.min.js gives js, a
 * segment without a dot such as /page gives page, and a url without a path gives null.
 */
fun Uri.getExtension(): String? = lastPathSegment?.split('.')?.last()

/**
 * The stored custom url is used only when its preference is enabled and the value is not blank;
 * otherwise the fixed default is parsed.
 */
fun Context.getWebBridgeBaseUrl(): Uri =
    with(getGlobalPrefStore().get(AppPrefKey.CUSTOM_BRIDGE_WEB_URL, null as String?)) {
        val customWebViewEnabled =
            getGlobalPrefStore().get(AppPrefKey.CUSTOM_BRIDGE_WEB_URL_ENABLED, false)
        if (this.isNullOrBlank() || !customWebViewEnabled) {
            Uri.parse("https://app.bridge.example")
        } else {
            Uri.parse(this)
        }
    }

/**
 * Only scheme-less strings are joined to the base: page/a is appended to baseUrl's path as
 * already-encoded segments, while any string with a scheme, such as an https url, is returned
 * unchanged.
 */
fun String.getUrlBasedOn(baseUrl: Uri): String {
    val parsed = Uri.parse(this)

    if (parsed.scheme.isNullOrEmpty()) {
        return baseUrl.buildUpon().appendEncodedPath(this).build().toString()
    }
    return this
}


/**
 * Returns the same map as getWebStates.
 */
fun SavedStateHandle.getAllWebStates(): Map<String, String> = getWebStates()

/**
 * All web states live as one map under the states key; a missing key reads as an empty map.
 */
fun SavedStateHandle.getWebStates(): Map<String, String> =
    get<Map<String, String>>("states") ?: emptyMap()

fun SavedStateHandle.getWebState(key: String): String? {
    return getWebStates().get(key)
}

/**
 * Copies the map, changes the copy and writes the whole map back, overwriting any existing value
 * for key. The value comes before the key.
 */
fun SavedStateHandle.setWebState(value: String, key: String) {
    val states = getWebStates().toMutableMap()
    states[key] = value
    set("states", states)
}

/**
 * Writes the map back even when key was absent; returns the removed value, or null.
 */
fun SavedStateHandle.removeWebState(key: String): String? {
    val states = getWebStates().toMutableMap()
    val removed = states.remove(key)
    set("states", states)
    return removed
}

/**
 * Replaces the whole list; getListenerKeys reads it back, or an empty list when none was set.
 */
fun SavedStateHandle.updateListenerKeys(listenerKeys: List<ListenerKey>) {
    set("broadcastListenerKeys", listenerKeys)
}

fun SavedStateHandle.getListenerKeys(): List<ListenerKey> {
    return get<List<ListenerKey>>("broadcastListenerKeys") ?: emptyList()
}
