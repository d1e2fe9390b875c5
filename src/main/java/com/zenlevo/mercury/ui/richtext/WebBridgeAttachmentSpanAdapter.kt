/*
 * Embeds a web page, addressed by path, as a rich-text block inside a WebView, and swaps the live
 * page for a cached snapshot once it has rendered. getView inflates the card, finds the hosting
 * NavFragment and wires three LiveData streams: load state, the content size the page reports
 * through the "webHost" bridge, and the WebView's laid-out height. Debounced content sizes resize
 * the card. When all three streams agree, the page is drawn into a scaled bitmap, cached by URL
 * and set as the card background, and the WebView is destroyed. An overlay sends clicks to the
 * nearest ActionReceiver, and the spinner ends after capture or at once on a cache hit.
 */
package com.zenlevo.mercury.ui.richtext

import timber.log.Timber
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.Size
import android.util.SizeF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.FragmentManager
import com.zenlevo.hermes.nav.ActivityWithDepthOrder
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.databinding.BridgeWebviewBinding
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebStateStore
import com.zenlevo.mercury.ui.common.jsbridge.CACHED_WEBVIEW_CAPTURE
import com.zenlevo.mercury.ui.common.jsbridge.DefaultJavaScriptHookWebHostCallback
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHookBackend
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHookWebHost
import com.zenlevo.mercury.ui.common.jsbridge.WebHostData
import com.zenlevo.mercury.ui.common.jsbridge.WebHostDataProvider
import com.zenlevo.mercury.ui.common.jsbridge.getUrlBasedOn
import com.zenlevo.mercury.ui.common.jsbridge.getWebBridgeBaseUrl
import com.zenlevo.mercury.ui.common.jsbridge.getWebViewOrCreate
import com.zenlevo.mercury.ui.common.jsbridge.setUpBridgeStateAndStart
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercurystyle.richtext.BlockAttachmentSpanAdapter
import androidx.lifecycle.distinctUntilChanged

class WebBridgeAttachmentSpanAdapter(
    val path: String
) : BlockAttachmentSpanAdapter {
    /**
     * Handed to JavaScriptHookWebHost as its stateStore and read back in loadWebView as
     * savedStates. As a field, it outlives each getView call made on the same adapter.
     */
    private val webStateStore = BridgeWebStateStore()
    /**
     * Built once from path, on first access.
     */
    override val typedAttachment: TypedAttachmentImpl by lazy {
        WebBridgeAttachment(path).makeTyped()
    }

    /**
     * Found by handleOverlayClick on the nearest fragment in the parent chain or on the activity;
     * toggle detaches and destroys the live WebView.
     */
    interface ActionReceiver {
        fun onClickWebBridgeAttachment(view: View, adapter: WebBridgeAttachmentSpanAdapter, toggle: () -> Unit)
    }

    companion object {
        private fun endSpinnerAction(action: DelayableAction) {
            action.end()
        }

        /**
         * Used as the toggle given to the receiver. The view is detached from the card before
         * being destroyed.
         */
        private fun removeAndDestroyWebView(binding: BridgeWebviewBinding, currentWebView: WebView) {
            binding.root.removeView(currentWebView)
            currentWebView.destroy()
        }

        private fun handleOverlayClick(
            adapter: WebBridgeAttachmentSpanAdapter,
            binding: BridgeWebviewBinding,
            currentWebView: WebView,
            view: View
        ) {
            // findFragment throws when the view is not inside a fragment, which is treated as
            // having no receiver.
            val fragment: Fragment? = try {
                FragmentManager.findFragment<Fragment>(view)
            } catch (_: Exception) {
                null
            }
            // Walk up the fragment hierarchy, then fall back to the hosting activity
            val actionReceiver = if (fragment != null) {
                var prev: Fragment? = fragment
                var receiver: ActionReceiver? = null
                // The nearest ancestor that implements ActionReceiver wins. If none does, the
                // activity is tried, and if that fails too the click is ignored.
                while (prev != null) {
                    val r = prev as? ActionReceiver
                    if (r != null) {
                        receiver = r
                        break
                    }
                    prev = prev.parentFragment
                }
                if (receiver == null) {
                    val host = fragment.activity
                    host as? ActionReceiver
                } else receiver
            } else null

            actionReceiver?.onClickWebBridgeAttachment(
                view,
                adapter
            ) {
                removeAndDestroyWebView(binding, currentWebView)
            }
        }

        private fun loadWebView(
            fragment: NavFragment,
            userId: Long,
            fragBridgeId: String,
            adapter: WebBridgeAttachmentSpanAdapter,
            webUrl: String,
            webView: WebView
        ) {
            // Plain cast, so the host activity must be a NavActivity or this throws. layerOrder
            // and backEntryCount use safe casts and become null instead.
            val activityUniqueId = (fragment.requireActivity() as NavActivity).activityVM.activityUniqueId
            val createdTime = fragment.fragmentCreatedTime
            val refer = WebHostData.Refer(
                activityUniqueId,
                fragBridgeId
            )
            val layerRefer = WebHostData.Refer(
                activityUniqueId,
                fragBridgeId
            )
            // Snapshot of the stored states when loading starts; states stored later are not in
            // this WebHostData.
            val savedStates = adapter.webStateStore.getAllStates().map { (path, stateString) ->
                WebHostData.SavedState(
                    path,
                    stateString
                )
            }
            // Registered before loadUrl because injected interfaces only appear to JavaScript on
            // the next page load.
            webView.addJavascriptInterface(
                WebHostDataProvider(
                    WebHostData(
                        isSpongeKit = false,
                        loggedInUserId = userId,
                        webHostCreatedTime = createdTime,
                        webHostId = fragBridgeId,
                        layerId = activityUniqueId,
                        refer = refer,
                        layerRefer = layerRefer,
                        savedStates = savedStates,
                        isLite = true,
                        layerOrder = (fragment.requireActivity() as? ActivityWithDepthOrder)?.depthOrder,
                        backEntryCount = (fragment.requireActivity() as? NavActivity)?.backStackEntryCount,
                        version = "",
                    )
                ),
                "webHostDataProvider"
            )
            webView.loadUrl(webUrl)
        }

        /**
         * Only bottom minus top is used, e.g. top 0 and bottom 600 publish 600.
         */
        private fun onLayoutChanged(
            layoutHeight: MutableLiveData<Int>,
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Publishes the laid-out height of the web view
            layoutHeight.value = (bottom - top)
        }

        private fun applyCaptureHeight(
            binding: BridgeWebviewBinding,
            fragBridgeId: String,
            fragBridgeTemplate: String?,
            contentSize: SizeF
        ) {
            // Reported content height is converted with px, and the card's root height is set to
            // it so the WebView can lay out at full content height.
            val sizePx = contentSize.height.px.toInt()

            binding.root.layoutParams.let { params ->
                Timber.d("save webview bitmap $fragBridgeId $fragBridgeTemplate size debounced $contentSize $sizePx")
                params.height = sizePx
                binding.root.layoutParams = params
            }
        }

        /**
         * The state triple is load state, reported content size and laid-out height, in that
         * order. If any condition fails nothing happens and continuation is not called, so the
         * spinner waits for a later emission.
         */
        private fun captureBitmapIfReady(
            webCard: ViewGroup,
            currentWebView: WebView,
            cacheKey: String?,
            resources: Resources,
            continuation: () -> Unit,
            state: Triple<DeprecatedLoadState?, SizeF?, Int?>
        ) {
            val deprecatedLoadState = state.first
            val sizeF = state.second
            val resultHeight = state.third
            val sizePx = sizeF?.height?.px?.toInt()
            // sizePx == resultHeight holds off capture until the WebView has been laid out at the
            // reported content height, so the snapshot is not taken at a stale size.
            if (deprecatedLoadState?.isLoaded == true &&
                sizeF != null &&
                webCard.isLaidOut &&
                currentWebView.isLaidOut &&
                cacheKey != null &&
                currentWebView.width > 0 &&
                currentWebView.height > 0 &&
                sizePx == resultHeight
            ) {
                try {
                    // Scale down the web view to save memory
                    val bitmapWidth = (currentWebView.width * 0.6f).toInt()
                    val bitmapHeight = (currentWebView.height * 0.6f).toInt()
                    val bitmap = Bitmap.createBitmap(
                        bitmapWidth,
                        bitmapHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    canvas.scale(0.6f, 0.6f)
                    currentWebView.draw(canvas)

                    // Stored with the unscaled view dimensions, keyed by the URL passed in as
                    // cacheKey.
                    CACHED_WEBVIEW_CAPTURE.put(cacheKey, bitmap to Size(
                        currentWebView.width,
                        currentWebView.height
                    ))

                    // The snapshot replaces the live page: the background shows the bitmap and the
                    // WebView is released.
                    webCard.background = BitmapDrawable(resources, bitmap)
                    webCard.removeView(currentWebView)
                    currentWebView.destroy()
                } catch (ex: Exception) {
                    Timber.e(ex)
                } finally {
                    // Runs whether the capture succeeded or threw, so the spinner ends in both
                    // cases.
                    continuation()
                }
            }
        }
    }

    override fun getView(context: Context, parent: ViewGroup): View {
        // webUrl also serves as the capture cache key in useBitmapInstead.
        val webUrl = path.getUrlBasedOn(parent.context.getWebBridgeBaseUrl())
        val binding = BridgeWebviewBinding.inflate(LayoutInflater.from(context), parent, false)

        val loadState: MutableLiveData<DeprecatedLoadState> = MutableLiveData()
        val layoutHeight: MutableLiveData<Int> = MutableLiveData()
        val contentSize: MutableLiveData<SizeF> = MutableLiveData()
        // First path segment, e.g. "a/b" gives "a"; a path without "/" is used whole.
        val fragBridgeId = path.substringBefore("/")
        // Used only in the resize log line.
        val fragBridgeTemplate = WebBridgeAttachmentSpanAdapter::class.simpleName
        // A null result skips all the wiring below and returns the bare inflated card.
        val currentWebView = binding.getWebViewOrCreate(
            loadState,
            webUrl,
            371,
            fragBridgeId,
            keepWebView = false
        )

        val fragment = try {
            FragmentManager.findFragment<Fragment>(parent) as? NavFragment
        } catch (_: Exception) {
            null
        }

        if (fragment != null && currentWebView != null) {
            // Ended only through useBitmapInstead's continuation.
            val action = fragment.showSpinner()
            // Debounced 50 ms and de-duplicated, so the card is resized once per settled size.
            contentSize.debounce(50L)
                .distinctUntilChanged()
                .safeObserver(fragment.viewLifecycleOwner) {
                    applyCaptureHeight(binding, fragBridgeId, fragBridgeTemplate, it)
                }

            currentWebView.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                onLayoutChanged(
                    layoutHeight,
                    v,
                    left,
                    top,
                    right,
                    bottom,
                    oldLeft,
                    oldTop,
                    oldRight,
                    oldBottom
                )
            }

            val userId = fragment.requireLoggedInUserId()
            // Falls back to toString when fragmentUniqueId is null. Appending path keeps two
            // attachments in one fragment apart, e.g. "id:a/b". It becomes webHostId, not the
            // fragBridgeId above.
            val fragUniqId = "${fragment.fragmentUniqueId ?: fragment.toString()}:${path}"

            currentWebView.addJavascriptInterface(
                JavaScriptHookBackend(
                    fragment.requireClient(),
                    fragment,
                    currentWebView
                ),
                "backend"
            )
            // DefaultJavaScriptHookWebHostCallback receives contentSize, the stream that drives
            // resizing and capture.
            currentWebView.addJavascriptInterface(
                JavaScriptHookWebHost(
                    callback = DefaultJavaScriptHookWebHostCallback(contentSize),
                    stateStore = webStateStore,
                    repoDep = fragment.getRepoDep(),
                    broadcaster = fragment.broadcaster,
                    lifecycleOwner = fragment,
                    webView = currentWebView
                ),
                "webHost"
            )
            // The start block runs with the WebView as receiver, so this is currentWebView.
            currentWebView.setUpBridgeStateAndStart(fragment.viewLifecycleOwner, loadState, binding.refreshButton, binding.stateView) {
                loadWebView(fragment, userId, fragUniqId, this@WebBridgeAttachmentSpanAdapter, webUrl, this)
            }
            useBitmapInstead(
                fragment,
                currentWebView,
                loadState,
                contentSize,
                layoutHeight,
                binding.root,
                webUrl
            ) { endSpinnerAction(action) }
            // Shown only when the fragment and WebView were found and wiring succeeded.
            binding.overlay.setVisibleOrGone(true)
            binding.overlay.setOnClickListener { v ->
                handleOverlayClick(this, binding, currentWebView, v)
            }
        }

        return binding.root
    }

    override fun onRemoved(view: View) {
        super.onRemoved(view)
        view ?: return
        val binding = BridgeWebviewBinding.bind(view)
        (binding.root.children.firstOrNull() as? WebView)?.let {
            binding.root.removeView(it)
            it.destroy()
        }
    }

    private fun useBitmapInstead(
        fragment: Fragment,
        currentWebView: WebView,
        stateLiveData: MutableLiveData<DeprecatedLoadState>,
        sizeLiveData: MutableLiveData<SizeF>,
        heightLiveData: MutableLiveData<Int>,
        webCard: ViewGroup,
        webUrl: String,
        continuation: () -> Unit
    ) {
        val resources = fragment.resources
        // A cache hit ends the spinner at once and sets up no capture, leaving the live WebView in
        // place.
        val existingCacheOrNull: Pair<Bitmap, Size>? = CACHED_WEBVIEW_CAPTURE[webUrl]
        if (existingCacheOrNull != null) {
            continuation.invoke()
        } else {
            // Emits a new triple whenever any of the three streams changes, debounced 50 ms and
            // de-duplicated before capture is tried.
            stateLiveData.combineLatest(sizeLiveData, heightLiveData)
                .debounce(50L)
                .distinctUntilChanged()
                .safeObserver(fragment.viewLifecycleOwner) {
                    captureBitmapIfReady(
                        webCard,
                        currentWebView,
                        webUrl,
                        resources,
                        continuation,
                        it
                    )
                }
        }
    }
}
