/*
 * Hosts a bridged web page inside a list row and sizes the row to fit the page. On each bind, the
 * row's visibility is mapped to a page URL, and each distinct non-null URL runs setupWebView.
 * setupWebView obtains a WebView, exposes the backend and webHost interfaces, then starts the
 * bridge and loads the page with host data attached. The page reports its size through the webHost
 * callback into size, which is debounced and applied as the row height.
 */
package com.zenlevo.mercury.ui.richtext

import timber.log.Timber
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.zenlevo.hermes.nav.ActivityWithDepthOrder
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.debounce
import com.zenlevo.hermes.utils.safeObserver
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.BridgeWebviewBinding
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.common.jsbridge.DefaultJavaScriptHookWebHostCallback
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHookBackend
import com.zenlevo.mercury.ui.common.jsbridge.JavaScriptHookWebHost
import com.zenlevo.mercury.ui.common.jsbridge.WebHostData
import com.zenlevo.mercury.ui.common.jsbridge.WebHostDataProvider
import com.zenlevo.mercury.ui.common.jsbridge.getUrlBasedOn
import com.zenlevo.mercury.ui.common.jsbridge.getWebBridgeBaseUrl
import com.zenlevo.mercury.ui.common.jsbridge.getWebViewOrCreate
import com.zenlevo.mercury.ui.common.jsbridge.observeWebViewState
import com.zenlevo.mercury.ui.common.jsbridge.setUpBridgeStateAndStart
import com.zenlevo.mercury.utils.getPx
import com.zenlevo.mercury.utils.marginHorizontal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class WebBridgeViewHolder(private val binding: BridgeWebviewBinding) :
    ListItemViewHolder<WebBridgeHolder>(binding) {

    /**
     * Shared by observeWebViewState, getWebViewOrCreate and setUpBridgeStateAndStart, so all three
     * work on one load state.
     */
    private val webLoadState = MutableLiveData<DeprecatedLoadState>()
    /**
     * Written by the page through DefaultJavaScriptHookWebHostCallback and read in onBind.
     */
    val size = MutableLiveData<SizeF>()

    /**
     * Null until the first bind; it is compared by identity, so a new owner gets its own size
     * observer.
     */
    private var sizeObservedOwner: LifecycleOwner? = null

    init {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Truncated rather than rounded, so 15.6 becomes 15.
            marginHorizontal = (
                resources.getDimension(R.dimen.default_content_horizontal_margin).toInt()
            )
        }
        observeWebViewState(binding, true, webLoadState)
    }

    override fun onBind(itemHolder: WebBridgeHolder, lifecycleOwner: LifecycleOwner) {
        // Takes the last path segment, e.g. a/b/page gives page.
        debugTag = itemHolder.attachment.path.split("/").last()
        // Visible yields the URL and hidden yields null. With distinctUntilChanged, a visible,
        // hidden, visible sequence runs setup twice, while repeated visible emissions run it once.
        viewVisibleState
            .map { it.resolveVisibleUrl(itemHolder, this) }
            .distinctUntilChanged()
            .safeObserver(lifecycleOwner) { url ->
                if (url != null) {
                    setupWebView(url, itemHolder, lifecycleOwner)
                }
            }

        // Debounced and deduplicated so that a burst of size reports causes a single layout
        // update. Registered once per owner, so rebinds add no more observers.
        if (sizeObservedOwner !== lifecycleOwner) {
            sizeObservedOwner = lifecycleOwner
            size
                .debounce(50)
                .distinctUntilChanged()
                .safeObserver(lifecycleOwner) { binding.root.onWebViewSizeChanged(it) }
        }
    }

    private fun setupWebView(url: String, holder: WebBridgeHolder, lifecycleOwner: LifecycleOwner) {
        val webView =
            binding.getWebViewOrCreate(
                webLoadState,
                url,
                371,
                debugTag,
                WebBridgeViewHolder::class.simpleName
            )
        // The lookup throws when the view is not attached to a fragment
        val fragment = try {
            // The as? cast gives null for fragments other than NavFragment, which also skips
            // setup.
            FragmentManager.findFragment<Fragment>(binding.root) as? NavFragment
        } catch (e: Exception) {
            null
        }
        // Empty when there is no NavActivity; this value serves as the activity id and also in the
        // referrer.
        val activityUniqueId =
            (fragment?.requireActivity() as? NavActivity)?.activityVM?.activityUniqueId ?: ""
        // Both are required; without either, no interface is added and no URL is loaded.
        if (webView != null && fragment != null) {
            // Exposed to page scripts under the global name backend. It is added before any page
            // load so the page can see it.
            webView.addJavascriptInterface(
                JavaScriptHookBackend(
                    holder.repoDep.client,
                    lifecycleOwner,
                    webView
                ), "backend"
            )
            // Receives the size callback, so size reports from the page land in size.
            webView.addJavascriptInterface(
                JavaScriptHookWebHost(
                    DefaultJavaScriptHookWebHostCallback(size),
                    holder.webStateStore,
                    fragment.getRepoDep(),
                    fragment.broadcaster,
                    lifecycleOwner,
                    webView
                ),
                "webHost"
            )
            // The trailing block calls addJavascriptInterface and loadUrl on its own receiver, not
            // on the outer webView reference.
            webView.setUpBridgeStateAndStart(
                lifecycleOwner,
                webLoadState,
                binding.refreshButton,
                binding.stateView
            ) {
                // Built fresh each time the block runs, so saved states are read from the store at
                // that moment.
                val data = WebHostData(
                    false,
                    holder.repoDep.loggedInUserId,
                    fragment.fragmentCreatedTime,
                    holder.fragmentUniqueId,
                    activityUniqueId,
                    WebHostData.Refer(activityUniqueId, holder.fragmentUniqueId),
                    null,
                    holder.webStateStore.getAllStates().map { WebHostData.SavedState(it.key, it.value) },
                    true,
                    (fragment.requireActivity() as? ActivityWithDepthOrder)?.depthOrder,
                    fragment.requireActivity().let {
                       (it as? NavActivity)?.backStackEntryCount
                    },
                    ""
                )
                // Registered before loadUrl because WebView injects interfaces only into pages
                // loaded after they are added.
                addJavascriptInterface(WebHostDataProvider(data), "webHostDataProvider")
                loadUrl(url)
            }
        }
    }

    /**
     * Only the height is applied and the width is ignored; the height passes through getPx and
     * then truncates toward zero.
     */
    private fun View.onWebViewSizeChanged(size: SizeF) {
        val className = this@WebBridgeViewHolder::class.simpleName
        updateLayoutParams {
            val pxHeight = size.height.getPx().toInt()
            Timber.d("save webview bitmap $debugTag $className size debounced $size $pxHeight")
            height = pxHeight
        }
    }

    /**
     * Null while hidden, so the onBind observer skips setup; the base URL comes from the view
     * holder's context.
     */
    private fun ListItemViewHolderBase.ViewVisibleState.resolveVisibleUrl(
        holder: WebBridgeHolder,
        viewHolder: WebBridgeViewHolder
    ) =
        if (isVisible) holder.attachment.path.getUrlBasedOn(viewHolder.context.getWebBridgeBaseUrl()) else null

    /**
     * with(viewHolder) supplies the instance that the private member extension needs as its
     * dispatch receiver.
     */
    companion object {
        /**
         * The visible-state mapping of onBind, also as the lambda stand-in BoundCallback calls it:
         * the page URL while visible, else null.
         */
        @JvmStatic
        fun resolveVisibleUrl(
            holder: WebBridgeHolder,
            viewHolder: WebBridgeViewHolder,
            state: ListItemViewHolderBase.ViewVisibleState
        ) = with(viewHolder) { state.resolveVisibleUrl(holder, viewHolder) }
    }
}
