/*
 * Routes WebView navigation events into the hosting fragment and its view model. History updates
 * record the current URL and rebuild the action bar's end items. Page starts reset the safe-web
 * flag and launch a check for the new page. URL loading decides which requests the web view loads
 * itself and which go to the fragment or the system. Most coroutine work runs in the fragment's
 * view lifecycle scope. safeCheckJob is the only mutable state here, so only the latest page-start
 * check is left uncancelled.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActionBarItem
import com.zenlevo.hermes.utils.ciEquals
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.isInternalLink
import com.zenlevo.mercury.ui.common.openLink
import com.zenlevo.mercury.ui.common.openWebPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.net.URISyntaxException
import timber.log.Timber as logger

/**
 * Handles page callbacks of the web view shown by [WebViewFragment].
 */
class FragmentWebViewClient(
    private val webViewFragment: WebViewFragment,
    private val doneButton: ActionBarItem,
) : WebViewClient() {
    /**
     * Handle of the latest page-start check, replaced on every onPageStarted after the previous
     * one is cancelled.
     */
    private var safeCheckJob: Job? = null

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean,
    ) {
        super.doUpdateVisitedHistory(view, url, isReload)
        logger.d("webview update $url")
        // Launched for every history update, even when url is null.
        webViewFragment.viewLifecycleOwner.lifecycleScope.launch {
            HistoryUpdateAction(webViewFragment).invoke(this)
        }
        url?.let {
            webViewFragment.viewModel.currentUrl = url
            webViewFragment.apply {
                // A URL that shouldFinishUrl matches shows only the done button, even if
                // shouldShowMenu would also accept it; otherwise the menu button, otherwise no end
                // items.
                if (shouldFinishUrl(url) != null) {
                    actionBarContents.endItems.value = arrayListOf(doneButton)
                } else if (shouldShowMenu(url)) {
                    actionBarContents.endItems.value =
                        listOf(
                            ActionBarImageButtonItem(R.drawable.ic_menu_ellipsis)
                                .onClick {
                                    // The click handler captures this url, so the panel opens for
                                    // the page the button was built for.
                                    showActionPanel(this, url)
                                },
                        )
                } else {
                    // Setting null removes any done or menu button left over from the previous
                    // page.
                    actionBarContents.endItems.value = null
                }
            }
        }
    }

    override fun onPageFinished(
        view: WebView,
        url: String,
    ) {
        logger.d("onPageFinished $url")
        super.onPageFinished(view, url)
        webViewFragment.onWebViewPageFinished(view, url)
    }

    override fun onPageStarted(
        view: WebView?,
        url: String,
        favicon: Bitmap?,
    ) {
        // Reset synchronously before the page starts; the check for the new url runs later in the
        // view lifecycle scope, and the previous page's check, if still running, is cancelled so
        // its result cannot overwrite the new page's flag.
        webViewFragment.viewModel.isSafeWeb.value = 0
        logger.d("onPageStarted $url")
        webViewFragment.onWebViewPageStarted(url)
        super.onPageStarted(view, url, favicon)
        safeCheckJob?.cancel()
        safeCheckJob = webViewFragment.viewLifecycleOwner.lifecycleScope.launch {
            PageStartedAction(webViewFragment, url).invoke(this)
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler,
        host: String,
        realm: String?,
    ) {
        // Credentials are looked up per host; with none, the base WebViewClient handles the
        // request, which by default cancels it.
        val basicAuth = webViewFragment.basicAuth(host)
        if (basicAuth != null) {
            handler.proceed(basicAuth.user, basicAuth.pass)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // The web view loads http(s) itself; other schemes are handed to the system.
        logger.d("@_@ override: ${request?.url}")
        // Internal links are checked first, whatever their scheme, and are opened by the fragment
        // instead of the web view.
        request?.url?.let { requestUrl ->
            requestUrl.toString().let { url ->
                if (isInternalLink(requestUrl)) {
                    webViewFragment.openLink(url)
                    return true
                }
            }
        }
        // These market schemes are matched case-insensitively, and the whole URL is passed on to
        // openWebPage.
        if (request?.url?.scheme.ciEquals("appmarket") || request?.url?.scheme.ciEquals("hiapplink")) {
            webViewFragment.requireContext().openWebPage("${request?.url}")
            return true
        }

        if (request?.url?.scheme.ciEquals("intent")) {
            try {
                // A malformed intent URI throws URISyntaxException here and is caught below.
                val intent = Intent.parseUri("${request?.url}", Intent.URI_INTENT_SCHEME)
                // Web content may only reach browsable targets, never a fixed component.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                webViewFragment.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing target activity and an unparsable URI are both reported, and the
                // request is still consumed by returning true.
                webViewFragment.handleError(e)
            } catch (e: URISyntaxException) {
                webViewFragment.handleError(e)
            }

            return true
        }
        // Returning false lets the web view load http(s) itself; every other branch returns true
        // so the web view does not load the URL.
        if (request?.url?.scheme.ciEquals("https") || request?.url?.scheme.ciEquals("http")) {
            return false
        }

        try {
            // Only this exact URL string triggers the back action, which runs on the IO dispatcher
            // in the fragment's lifecycle scope, not the view lifecycle scope.
            if (TextUtils.equals("${request?.url}", "z://identify-finished")) {
                webViewFragment.lifecycleScope.launch(Dispatchers.IO) {
                    UrlLoadingBackAction(webViewFragment).invoke(this)
                }
            } else {
                // Any other scheme, such as mailto or tel, is offered to the system with
                // ACTION_VIEW; a failure is handled by the catch below.
                val intent = Intent(Intent.ACTION_VIEW, request?.url)
                webViewFragment.startActivity(intent)
            }
        } catch (e: Exception) {
            webViewFragment.handleError(e)
        }
        return true
    }
}
