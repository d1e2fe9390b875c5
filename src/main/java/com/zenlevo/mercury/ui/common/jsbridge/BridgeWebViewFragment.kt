/*
 * Hosts a JavaScript-bridge web view suite in a fragment, with the navigation arguments deciding
 * what gets loaded, how the screen closes and which background it uses. When the view is created,
 * the fragment gets a suite from ensureWebViewSuite and attaches it to the binding root. It then
 * passes each window inset change to the suite and loads the URL only when the suite asks for a
 * load. The URL comes from pathVM's current value when that is non-empty, otherwise from the path
 * argument joined to a base URL. Telemetry reads the same path argument, and a refresh-user event
 * is passed on as a local broadcast.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.SideMenu
import com.zenlevo.hermes.nav.TabBarChildFragment
import com.zenlevo.hermes.nav.UnitResult
import com.zenlevo.hermes.nav.listenToBroadcast
import com.zenlevo.hermes.telemetry.Telemeter
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentBridgeWebviewBinding
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.utils.Insets
import com.zenlevo.mercury.utils.observeInset
import java.util.LinkedHashMap
import timber.log.Timber
import android.webkit.WebView
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.isEmbeddedInViewPager
import kotlin.math.roundToInt

class BridgeWebViewFragment :
    FragmentWithTrackedWebSuite(R.layout.fragment_bridge_webview) {

    private val safeArgs: BridgeWebViewFragmentArgs by threadSafeArgs()
    private val binding: FragmentBridgeWebviewBinding by viewBinding(FragmentBridgeWebviewBinding::bind)

    /**
     * Registered only in layer mode. It posts a Unit result under RESULT_TYPE, then disables
     * itself before performBack, so a back press sent during that navigation is not handled by
     * this callback a second time.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setFragmentResult(RESULT_TYPE, UnitResult)
            isEnabled = false
            performBack()
        }
    }

    /**
     * A null or empty current URL from pathVM falls through to building one from safeArgs.path, so
     * an empty string is never returned from the view model.
     */
    private val url: String
        get() {
            pathVM.currentUrl.value
                ?.takeUnless { it.isEmpty() }
                ?.let { url -> return url }

            // Fall back to the host activity's base URL, then to the default web bridge base URL.
            val baseUrl =
                (requireActivity() as? BridgeBaseUrlContainer)?.bridgeBaseUrl
                    ?: this.requireContext().getWebBridgeBaseUrl()

            Timber.d("BridgeWebViewFragmentBaseUrl: $baseUrl")

            return safeArgs.path.getUrlBasedOn(baseUrl)
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.color.value = Color.TRANSPARENT
        // Setup failures go to handleError instead of escaping onViewCreated.
        try {
            setUpWebSuite(view)
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun setUpWebSuite(view: View) {
        // A null group becomes "defaultGroup". When shouldLoad comes back false, loadUrl is
        // skipped and the suite keeps whatever it already shows.
        val (suite, shouldLoad) =
            ensureWebViewSuite(
                safeArgs.refer,
                safeArgs.layerRefer,
                safeArgs.group ?: "defaultGroup",
                true,
            )
        suite.attachToView(binding.root, viewLifecycleOwner)
        // Every inset change is pushed through applySafeInsets for as long as the view lives. A
        // null inset value would throw on the non-null assertion.
        observeInset(binding.root).observe(viewLifecycleOwner) { insets ->
            applySafeInsets(suite, insets!!)
        }
        if (shouldLoad) {
            suite.loadUrl(url)
        }

        if (safeArgs.mode == "layer") {
            // The close button appears only when this call triggered a fresh load and the
            // arguments do not disable it.
            if (shouldLoad && !safeArgs.closeButtonDisabled) {
                actionBarContents.startItems.value = listOf(
                    ActionBarImageButtonItem(R.drawable.ic_close)
                        .onClick { performBack() },
                )
            }
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback,
            )
        }

        // Modal and embedded pages stay see-through. Any other mode, including the default "push",
        // gets the page default colour on both the view and the suite.
        if (safeArgs.mode == "modal" || safeArgs.mode == "embedded") {
            view.setBackgroundColor(Color.TRANSPARENT)
            suite.setBackgroundColor(Color.TRANSPARENT)
        } else {
            getColorCompat(R.color.page_default_background).let {
                view.setBackgroundColor(it)
                suite.setBackgroundColor(it)
            }
        }
    }

    override val telemetryName: String?
        get() {
            // Only the path part is used, so "/a/b?x=1" gives "/a/b".
            return Uri.parse(safeArgs.path).path
        }

    override val telemetryParams: Telemeter.ParamMap
        get() {
            val uri = Uri.parse(safeArgs.path)
            // LinkedHashMap keeps the query order. For a repeated name, getQueryParameter gives
            // only the first value, so "?x=1&x=2" records x=1.
            val params = LinkedHashMap<String, String>()
            for (name in uri.queryParameterNames) {
                val value = uri.getQueryParameter(name)
                if (value != null) {
                    params[name] = value
                }
            }
            return Telemeter.ParamMap(params)
        }

    companion object {
        @JvmStatic
        fun create(
            path: String,
            mode: String = "push",
            refer: WebHostData.Refer? = null,
            layerRefer: WebHostData.Refer? = null,
            group: String? = null,
        ): BridgeWebViewFragment {
            // Arguments go through BridgeWebViewFragmentArgs into a Bundle, so safeArgs can read
            // them back after the fragment is recreated.
            return BridgeWebViewFragment().apply {
                arguments = BridgeWebViewFragmentArgs(
                    path,
                    mode,
                    refer,
                    layerRefer,
                    group,
                ).toBundle()
            }
        }

        const val BROADCAST_TYPE_NAME = "BROADCAST_TYPE_NAME"
        const val BROADCAST_FILTER_TAG = "BROADCAST_MESSAGE_RECEIVED"

        private fun BridgeWebViewFragment.applySafeInsets(
            suite: BridgeWebViewSuite,
            insets: Insets,
        ) {
            // A status bar top of zero skips the dispatch entirely, and no inset event reaches the
            // suite.
            if (insets.statusBarTop > 0) {
                // The tab bar gap is the density times 91, rounded to an integer, so density 2.75
                // gives 250 px added to the bottom inset.
                val normalInsets = if (parentFragment is SideMenu) {
                    // Inside a side menu, the top inset is replaced by the status bar height.
                    insets.copy(
                        top = insets.statusBarTop,
                    )
                } else if (parentFragment is TabBarChildFragment) {
                    // Leave room for the tab bar below the web content.
                    insets.copy(
                        bottom = (requireContext().resources.displayMetrics.density * 91).roundToInt() +
                            insets.bottom,
                    )
                } else {
                    // Any other parent gets the insets unchanged.
                    insets
                }
                suite.dispatchSafeInset(normalInsets)
            }
        }

        val RESULT_TYPE: TypeToken<UnitResult> = object : TypeToken<UnitResult>() {}
    }

    init {
        // Registered when the fragment is constructed. If the fragment has no context when the
        // event arrives, the event is dropped. Otherwise it is sent on as a local broadcast tagged
        // BROADCAST_FILTER_TAG, with the event name in the BROADCAST_TYPE_NAME extra.
        listenToBroadcast(ON_NEED_REFRESH_USER) { _ ->
            context?.let { context ->
                val intent =  android.content.Intent(BROADCAST_FILTER_TAG)
                intent.putExtra(BROADCAST_TYPE_NAME, "ON_NEED_REFRESH_USER")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
        }
    }
}

val kMaxNumOfWebSuite = 3

val ON_NEED_REFRESH_USER = EventKey<Map<String, Any>>("ON_NEED_REFRESH_USER")

/**
 * Turns pixel insets into density-independent units and hands them to the page. The page receives
 * them as window.safeAreaInsets and as the detail of a safeAreaInsetsDidChange event.
 */
fun WebView.dispatchInsetEvent(insets: Insets) {
    val scale = this.context.resources.displayMetrics.density
    // Pages embedded in a view pager always get a top of 0.
    val top = if (this.isEmbeddedInViewPager) 0 else (insets.top / scale).roundToInt()
    // Each value is divided by density and rounded, so 250 px at density 2.75 is 90.9, which
    // becomes 91.
    val bottom = (insets.bottom / scale).roundToInt()
    val imeBottom = (insets.imeBottom / scale).roundToInt()
    val statusBarTop = (insets.statusBarTop / scale).roundToInt()

    evaluateJavascript(
        //language=JavaScript
        """
            (function() {
                const safeAreaInsets = {
                    top: $top,
                    bottom: $bottom,
                    imeBottom: $imeBottom,
                    statusBarTop: $statusBarTop,
                }
                window.safeAreaInsets = safeAreaInsets
                window.dispatchEvent(
                    new CustomEvent("safeAreaInsetsDidChange",
                        {detail: safeAreaInsets}));
            })();
            """.trimIndent()
    ) { result ->
        if (result != "null") {
            // The wrapped function returns nothing, which evaluateJavascript reports as "null", so
            // only other results are logged.
            Timber.d("Javascript result $result")
        }
    }
}
