/*
 * Hosts a WebView in a navigation fragment with a back, forward and reload bar, and exposes open
 * hooks that subclasses override for headers, settings, the focus level, the finish URL and
 * chrome-client callbacks. onViewFirstCreated seeds the view model's currentUrl, and onViewCreated
 * then wires the action bar, the chrome client, a FragmentWebViewClient and the first load of that
 * URL. Loading progress and the page title pass through the view model into the action bar title.
 * Each emission on historyControlEvent refreshes the history buttons, and the stored action
 * destroys the WebView when the view is destroyed.
 */
package com.zenlevo.mercury.ui.chat.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.combineLatest
import com.zenlevo.hermes.utils.hideKeyboard
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentWebviewBinding
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.isInternalLink
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercury.ui.common.showActionMenu
import keyboard.attachKeyboardListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber as Logger

/**
 * WebView fragment with History
 */
open class WebViewFragment : NavFragment(R.layout.fragment_webview) {
    companion object {
        /**
         * Packs url and showHistoryBar into the generated args bundle; the bar is shown unless the
         * caller passes false.
         */
        @JvmStatic
        fun create(
            url: String,
            showHistoryBar: Boolean = true,
        ) = WebViewFragment().also {
            it.arguments = WebViewFragmentArgs(url, showHistoryBar).toBundle()
        }

        /**
         * Type key under which the done button publishes a WebViewUrl through setFragmentResult.
         */
        val RESULT_TYPE: TypeToken<WebViewUrl> = object : TypeToken<WebViewUrl>() {}
    }

    internal val binding by viewBinding(FragmentWebviewBinding::bind)
    private val safeArgs: WebViewFragmentArgs by threadSafeArgs()
    /**
     * Has no replay, so an emission made while nothing collects is not delivered later.
     */
    internal val historyControlEvent = MutableSharedFlow<Unit>()
    internal val viewModel: WebViewViewModel by viewModels()
    /**
     * Cleanup run by onDestroyView; onViewCreated sets it to destroy the WebView.
     */
    var action: (() -> Unit)? = null

    open fun basicAuth(host: String): BasicAuth? = null

    open fun configWebView(webView: WebView) {
    }

    open fun mainFrameRequestHeaders(url: String): Map<String, String> = emptyMap()

    // Level 2 lets the page take input focus and keep the keyboard open.
    open suspend fun isSafeWeb(url: String): Int = 2

    open fun shouldShowMenu(url: String): Boolean = true

    // Return {url} as result to finish the page.
    open fun shouldFinishUrl(url: String): String? = null

    /**
     * When false, the loading and title observer never writes the action bar title.
     */
    open fun shouldShowWebTitle(): Boolean = true

    /**
     * Called just after the cookie setup and right before the first loadUrl.
     */
    open fun onStartLoadMainFrame() {
    }

    open fun onWebViewPageStarted(url: String) {
    }

    open fun onWebViewPageFinished(
        webView: WebView,
        url: String,
    ) {
    }

    open fun onWebChromeClientPermissionRequest(request: PermissionRequest?) {
    }

    /**
     * Default false, which tells WebView the file chooser request was not taken up.
     */
    open fun onWebChromeClientShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean = false

    override fun onViewFirstCreated() {
        super.onViewFirstCreated()
        // onViewCreated loads viewModel.currentUrl, not the argument, so this is where the
        // argument reaches the first load.
        viewModel.currentUrl = safeArgs.url
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        actionBarContents.hidesBackButton.value = true
        actionBarContents.startItems.value =
            listOf(
                ActionBarImageButtonItem(R.drawable.ic_close).onClick {
                    // The host activity gets RESULT_CANCELED before the back navigation.
                    requireActivity().setResult(Activity.RESULT_CANCELED)
                    performBack()
                },
            )
        actionBarContents.endItems.value = emptyList()
        binding.historyBar.makeGoneIf(!safeArgs.showHistoryBar)
        // Both arrows start disabled at the same 0.4 alpha that updateHistory uses, until the
        // first history refresh.
        binding.historyBack.isEnabled = false
        binding.historyBack.alpha = 0.4f
        binding.historyForward.isEnabled = false
        binding.historyForward.alpha = 0.4f
        detectKeyboard(requireActivity())
        // Level 2 lets descendants take focus; any other level clears focus and blocks it, and
        // detectKeyboard also hides the keyboard for those levels.
        viewModel.isSafeWeb.observe(viewLifecycleOwner) { level ->
            Logger.d("isSafeWeb: $level")
            when (level) {
                2 ->
                    binding.root.apply {
                        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                    }

                else ->
                    binding.root.let {
                        it.clearFocus()
                        it.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                    }
            }
        }
        viewModel.isLoading.combineLatest(viewModel.webTitle)
            .observe(viewLifecycleOwner) { pair ->
                if (shouldShowWebTitle()) {
                    // isLoading is nullable, so only an explicit true shows the loading text; null
                    // or false shows the title, which may itself be null.
                    if (pair.first == true) {
                        actionBarContents.title.value = getString(R.string.loading)
                    } else {
                        actionBarContents.title.value = pair.second
                    }
                }
            }
        val progressBar = binding.progressBar
        // This item is passed to FragmentWebViewClient rather than put in the action bar here.
        val done =
            ActionBarImageButtonItem(R.drawable.ic_done).onClick {
                binding.webview.url?.let {
                    // Nothing happens if the WebView has no URL yet or shouldFinishUrl returns
                    // null; otherwise the mapped URL is set as the result before going back.
                    shouldFinishUrl(it)?.let { url ->
                        viewLifecycleOwner.lifecycleScope.launch {
                            setFragmentResult(RESULT_TYPE, WebViewUrl(url))
                            performBack()
                        }
                    }
                }
            }
        binding.webview.apply {
            // Settings are applied before the clients are attached and the first load starts, so
            // JavaScript and DOM storage are already on for that page.
            setupWebview()
            webChromeClient =
                object : WebChromeClient() {
                    override fun onProgressChanged(
                        view: WebView,
                        newProgress: Int,
                    ) {
                        // Progress runs 0 to 100, so 99 still counts as loading and only 100 turns
                        // the title back from the loading text.
                        viewModel.isLoading.value = (newProgress != 100)
                    }

                    override fun getVideoLoadingProgressView(): View? {
                        return progressBar
                    }

                    override fun onPermissionRequest(request: PermissionRequest?) {
                        onWebChromeClientPermissionRequest(request)
                    }

                    override fun onReceivedTitle(
                        view: WebView?,
                        title: String?,
                    ) {
                        super.onReceivedTitle(view, title)
                        viewModel.webTitle.value = title
                    }

                    override fun onShowFileChooser(
                        webView: WebView,
                        filePathCallback: ValueCallback<Array<Uri>>,
                        fileChooserParams: FileChooserParams,
                    ): Boolean = onWebChromeClientShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            // Collects only while the view lifecycle is at least STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                historyControlEvent.collect {
                    updateHistory()
                }
            }
            webViewClient = FragmentWebViewClient(this@WebViewFragment, done)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            // Session cookies from earlier pages are cleared before the first load; the null
            // callback means completion is not awaited.
            cookieManager.removeSessionCookies(null)
            onStartLoadMainFrame()

            // The headers hook gets the same URL that is loaded.
            loadUrl(viewModel.currentUrl, mainFrameRequestHeaders(viewModel.currentUrl))
            Logger.d("currentURL: ${viewModel.currentUrl}")
        }
        // The local copy lets the action destroy this view's WebView without going through
        // binding.
        val webview = binding.webview
        action = {
            webview.destroy()
        }
        binding.historyBack.setOnClick {
            binding.webview.goBack()
        }
        binding.historyForward.setOnClick {
            binding.webview.goForward()
        }
        binding.historyRefresh.setOnClick {
            binding.webview.reload()
        }
    }

    /**
     * Wide viewport with overview mode fits the page to the screen width; pinch zoom works without
     * on-screen zoom buttons.
     */
    @SuppressLint("SetJavaScriptEnabled")
    open fun configWebSettings(settings: WebSettings) {
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    fun setupWebview() {
        // The subclass hook runs first, so any of these settings it changes are overwritten by
        // configWebSettings afterward.
        configWebView(binding.webview)
        configWebSettings(binding.webview.settings)
    }

    internal fun updateHistory() {
        // Disabled arrows are dimmed to 0.4 alpha and enabled ones shown at full alpha.
        binding.historyBack.isEnabled = binding.webview.canGoBack()
        binding.historyBack.alpha = if (binding.webview.canGoBack()) 1.0f else 0.4f
        binding.historyForward.isEnabled = binding.webview.canGoForward()
        binding.historyForward.alpha = if (binding.webview.canGoForward()) 1.0f else 0.4f
    }

    open fun showActionPanel(
        sender: View,
        currentUrl: String,
    ) {
        showActionMenu(sender) {
            addAction(
                R.drawable.ic_menu_web,
                getString(R.string.safe_web_open_in_browser),
                handler = {
                    val uri = Uri.parse(currentUrl)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        // Failures such as no app able to handle the URL go to handleError instead
                        // of crashing.
                        startActivity(intent)
                    } catch (e: Exception) {
                        handleError(e)
                    }
                },
            )
        }
    }

    private fun detectKeyboard(activity: FragmentActivity) {
        // Nothing is attached if the view is gone; the listener only acts while the view exists
        // and is RESUMED.
        view?.let {
            activity.attachKeyboardListener(viewLifecycleOwner) { isKeyboardUp ->
                if (view != null &&
                    viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED &&
                    isKeyboardUp
                ) {
                    // An unset level also differs from 2, so the keyboard is hidden then too.
                    if (viewModel.isSafeWeb.value != 2) {
                        hideKeyboard()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        try {
            // Errors from destroying the WebView are routed to handleError so that
            // super.onDestroyView still runs.
            action?.invoke()
        } catch (e: Exception) {
            handleError(e)
        }
        super.onDestroyView()
    }

    /**
     * Navigates to the given URL within the app if it is an internal link.
     * @param url URL string to navigate to.
     */
    private fun inAppLinkNav(url: String) {
        var uri = Uri.parse(url)
        if (uri.scheme == null) {
            uri = Uri.parse("https://$url")
        }
        if (isInternalLink(uri)) {
            openLink(url)
        }
    }
}
