/*
 * Renders a chat bubble that hosts an embedded web page for a prediction-start message.
 * onBindChatMessage takes the first WebBridgeAttachment from the message's inline spans and, once
 * the item is visible and has a URL, calls setupWebView. setupWebView resolves the URL, gets or
 * creates the web view and forwards long presses to the nearest MessageEventReceiver. It also
 * resizes the container from the size LiveData, which the "webHost" JavaScript callback writes,
 * then exposes the JavaScript interfaces and loads the page. webLoadState is shared by the
 * init-time state observer and the loading code, and sizeObservedOwner keeps size observation to
 * one registration per lifecycle owner.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.util.SizeF
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.ActivityWithDepthOrder
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.mercury.databinding.MessageBubblePredictionStartBinding
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.chat.view.BubbleTheme
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView
import com.zenlevo.mercury.ui.common.jsbridge.DefaultJavaScriptHookWebHostCallback
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHookBackend
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHookWebHost
import com.zenlevo.mercury.ui.common.jsbridge.WebHostData
import com.zenlevo.mercury.ui.common.jsbridge.WebHostDataProvider
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.ui.common.jsbridge.getUrlBasedOn
import com.zenlevo.mercury.ui.common.jsbridge.getWebBridgeBaseUrl
import com.zenlevo.mercury.ui.common.jsbridge.getWebViewOrCreate
import com.zenlevo.mercury.ui.common.jsbridge.observeWebViewState
import com.zenlevo.mercury.ui.common.jsbridge.setUpBridgeStateAndStart
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.ui.richtext.WebBridgeAttachment
import com.zenlevo.mercury.ui.richtext.takeAttachment
import com.zenlevo.mercury.utils.getVersionText
import com.zenlevo.mercury.utils.px
import timber.log.Timber

class BubblePredictionStartMessageViewHolder(
    binding: MessageBubblePredictionStartBinding,
    viewType: Int,
) : BubblePredictionMessageViewHolder<BubblePredictionStartHolder, MessageBubblePredictionStartBinding>(
    binding,
    viewType
) {
    private fun setupWebView(
        attachment: WebBridgeAttachment,
        itemHolder: BubblePredictionStartHolder,
        lifecycleOwner: LifecycleOwner,
    ) {
        // Drops the path's first character before resolving it against the base URL, so "/a/b"
        // resolves as "a/b".
        val path = attachment.path.substring(1)
        val baseUrl = itemView.context.getWebBridgeBaseUrl()
        val url = path.getUrlBasedOn(baseUrl)
        Timber.d("setupMiniWebView url $url")

        // The result is nullable, so every later use of webView is guarded with a safe call.
        val webView = binding.webBridge!!.getWebViewOrCreate(webLoadState = webLoadState, url = url, defaultHeight = 110, debugTag = debugTag, debugTagName = BubblePredictionStartMessageViewHolder::class.simpleName)
        // This is not wrapped in a try block like the lookup in the long-click handler, so it
        // expects the bubble to be attached inside a NavFragment.
        val fragment = binding.root.findFragment<NavFragment>()

        webView?.setOnLongClickListener { view ->
            val anchor = view!!
            // findFragment throws when the view has no fragment; catching it means no receiver is
            // found, but the long press is still consumed.
            val hostFragment = try {
                anchor.findFragment<Fragment>()
            } catch (e: Exception) {
                null
            }
            // Look for a receiver up the fragment hierarchy, then fall back to the activity
            var receiver: MessageEventReceiver? = null
            // For example, child to parent to grandparent: the first fragment implementing
            // MessageEventReceiver wins, and the activity is tried only if none does. With no host
            // fragment, no receiver is found.
            if (hostFragment != null) {
                var current: Fragment? = hostFragment
                while (current != null) {
                    receiver = current as? MessageEventReceiver
                    if (receiver != null) break
                    current = current.parentFragment
                }
                if (receiver == null) {
                    receiver = hostFragment.activity as? MessageEventReceiver
                }
            }
            receiver?.onLongClickMessage(binding.root, itemHolder.entry.message)
            true
        }

        val fid = fragment.fragmentUniqueId
        // This becomes an empty string when the activity is not a NavActivity or has no activity
        // ID.
        val aid = (fragment.requireActivity() as? NavActivity)?.activityVM?.activityUniqueId.orEmpty()
        val uid = fragment.requireLoggedInUserId()

        // The identity check stops repeated binds with the same owner from stacking observers; a
        // different owner registers a new one.
        if (sizeObservedOwner !== lifecycleOwner) {
            sizeObservedOwner = lifecycleOwner
            // Debouncing for 10 ms collapses bursts of size reports, and distinctUntilChanged
            // skips sizes equal to the last one applied.
            size.debounce(10L).distinctUntilChanged().safeObserver(lifecycleOwner) {
                val simpleName = this::class.simpleName
                val root = binding.webBridge!!.root
                val layoutParams = root.layoutParams as ViewGroup.LayoutParams
                // The height of the reported SizeF, passed through px, becomes the container's
                // layout height.
                val height = it.height.px.toInt()
                Timber.d("save webview bitmap $debugTag $simpleName size debounced $it $height")
                layoutParams.height = height
                root.layoutParams = layoutParams
            }
        }

        // The page sees two interfaces, "backend" and "webHost". The webHost callback writes into
        // size, which drives the resize observer above.
        webView?.apply {
            addJavascriptInterface(
                JavaScriptHookBackend(
                    apiClient = fragment.getRepoDep().client,
                    lifecycleOwner = lifecycleOwner,
                    this,
                ),
                "backend",
            )

            addJavascriptInterface(
                JavaScriptHookWebHost(
                    callback = DefaultJavaScriptHookWebHostCallback(
                        sizeLiveData = size,
                    ),
                    stateStore = itemHolder.webStateStore,
                    repoDep = fragment.getRepoDep(),
                    broadcaster = fragment.broadcaster,
                    lifecycleOwner = lifecycleOwner,
                    this,
                ),
                "webHost",
            )

            // The trailing block builds the host data and starts the page. It registers
            // "webHostDataProvider" before loadUrl, because a WebView exposes newly added
            // interfaces only to pages loaded afterwards.
            setUpBridgeStateAndStart(
                lifecycleOwner = lifecycleOwner,
                loadState = webLoadState,
                refreshButton = binding.webBridge!!.refreshButton,
                stateView = binding.webBridge!!.stateView,
            ) {
                val lastModified = fragment.fragmentCreatedTime
                val myRefer = WebHostData.Refer(
                    layerId = aid,
                    hopId = fid,
                )
                // The same webStateStore is given to JavaScriptHookWebHost, so states the page
                // stored earlier are handed back to it on the next load.
                val previousStates = itemHolder.webStateStore.getAllStates().map {
                    WebHostData.SavedState(key = it.key, value = it.value)
                }
                // Always true in this holder, and passed to WebHostData as isLite.
                val isAppRefresh = true
                // This is null when the activity does not implement ActivityWithDepthOrder; the
                // back-stack count below is likewise null for a non-NavActivity.
                val activityDepthOrder = (fragment.requireActivity() as? ActivityWithDepthOrder)?.depthOrder
                val activityBackStackCount = (fragment.requireActivity() as? NavActivity)?.backStackEntryCount
                val webHostData = WebHostData(
                    isSpongeKit = false,
                    loggedInUserId = uid,
                    webHostCreatedTime = lastModified,
                    webHostId = fid,
                    layerId = aid,
                    refer = myRefer,
                    layerRefer = null,
                    savedStates = previousStates,
                    isLite = isAppRefresh,
                    layerOrder = activityDepthOrder,
                    backEntryCount = activityBackStackCount,
                    version = context.getVersionText(),
                )
                addJavascriptInterface(WebHostDataProvider(webHostData), "webHostDataProvider")
                loadUrl(url)
            }
        }
    }

    /**
     * Reactions for this bubble are laid out in the binding's reactionRoot view.
     */
    override val reactionFlexboxView: ReactionFlexboxView get() = binding.reactionRoot

    override fun onBindChatMessage(
        itemHolder: BubblePredictionStartHolder,
        theme: BubbleTheme,
        lifecycleOwner: LifecycleOwner,
    ) {
        // This is null when the message has no rich format or no span's data yields a
        // WebBridgeAttachment.
        val attachment = itemHolder.entry.message.richFormat?.inlineAttachmentSpans?.firstNotNullOfOrNull {
            it.data.takeAttachment() as? WebBridgeAttachment
        }

        // The URL is non-null only while visible, so the sequence visible, visible, hidden,
        // visible emits url, (skipped), null, url, and setupWebView runs twice. A null value, from
        // hiding or from a missing attachment, triggers nothing.
        viewVisibleState.map {
            if (it.isVisible) {
                attachment?.path?.let { path -> path.getUrlBasedOn(context.getWebBridgeBaseUrl()) }
            } else {
                null
            }
        }.distinctUntilChanged().safeObserver(lifecycleOwner) { url ->
            if (url != null && attachment != null) {
                setupWebView(attachment, itemHolder, lifecycleOwner)
            }
        }

        // This uses the same receiver lookup as the web view's long-click handler, applied to the
        // bubble's root view.
        binding.root.setOnLongClickListener { view ->
            val anchor = view!!
            val hostFragment = try {
                anchor.findFragment<Fragment>()
            } catch (e: Exception) {
                null
            }
            // Look for a receiver up the fragment hierarchy, then fall back to the activity
            var receiver: MessageEventReceiver? = null
            if (hostFragment != null) {
                var current: Fragment? = hostFragment
                while (current != null) {
                    receiver = current as? MessageEventReceiver
                    if (receiver != null) break
                    current = current.parentFragment
                }
                if (receiver == null) {
                    receiver = hostFragment.activity as? MessageEventReceiver
                }
            }
            receiver?.onLongClickMessage(binding.root, itemHolder.entry.message)
            true
        }
        // This adjusts predictionRoot's padding for reactions on this item according to the theme.
        setupPaddingWhenReaction(itemHolder, theme, binding.predictionRoot)
    }

    /**
     * This is written through the load and state helpers and observed from init. It is declared
     * above the init block, so it is already initialised when init runs.
     */
    private val webLoadState = MutableLiveData<DeprecatedLoadState>()

    /**
     * This is fed by DefaultJavaScriptHookWebHostCallback in setupWebView; each distinct value,
     * after debouncing, resizes the web bridge container.
     */
    val size = MutableLiveData<SizeF>()

    /**
     * The owner the size observer is registered with, so it is registered once per owner.
     */
    private var sizeObservedOwner: LifecycleOwner? = null

    /**
     * Load-state observation starts once per holder, at construction, rather than on each bind.
     */
    init {
        observeWebViewState(binding.webBridge!!, true, webLoadState)
    }
}
