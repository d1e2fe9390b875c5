/*
 * Shows a web page in a WebView with link checking, extra request headers, an action menu and a
 * warning banner. The arguments passed to create are read back through safeArgs. isSafeWeb sends
 * the Base64-encoded URL, together with oid and otype, to the client's checkLink. For associated
 * links, mainFrameRequestHeaders builds an OkHttp request, adds Basic auth for the host and may
 * apply a rewrite. The banner's visibility is stored in the view model, so a dismissed banner
 * stays hidden when the view is recreated.
 */
package com.zenlevo.mercury.ui.common

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.utils.ciEquals
import com.zenlevo.hermes.utils.makeGoneIf
import com.zenlevo.hermes.utils.threadSafeArgs
import com.zenlevo.hermes.utils.toBase64String
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.FragmentWebviewBinding
import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ObjectSpec
import com.zenlevo.mercury.ui.chat.view.WebViewFragment
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.onboardingnew.toHeaderMap
import network.rewrite
import java.net.URL
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.ByteString.Companion.encode

class SafeWebViewFragment: WebViewFragment() {
    companion object {
        @JvmStatic
        fun create(
            url: String,
            oid: String,
            otype: String,
            threadId: String,
            originUrl: String,
            showBanner: Boolean,
            showHistoryBar: Boolean
        ): SafeWebViewFragment {
            // The generated args class packs all seven values into the fragment's Bundle, and
            // safeArgs decodes them from it.
            return SafeWebViewFragment().apply {
                arguments = SafeWebViewFragmentArgs(url, oid, otype, threadId, originUrl, showBanner, showHistoryBar).toBundle()
            }
        }
    }

    private val safeArgs by threadSafeArgs<SafeWebViewFragmentArgs>()
    private val safeViewModel by viewModels<SafeWebViewViewModel>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun configWebSettings(settings: WebSettings) {
        super.configWebSettings(settings)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    /**
     * Kotlin's toByteArray encodes the URL as UTF-8 before the Base64 step. Only the rule type is
     * returned, and onViewCreated keeps the banner only when it equals 3.
     */
    override suspend fun isSafeWeb(url: String): Int =
        requireClient().checkLink(url.toByteArray().toBase64String(), safeArgs.oid, safeArgs.otype).ruleType

    override fun mainFrameRequestHeaders(url: String): Map<String, String> {
        // Links that are not associated get the parent's headers, with no auth and no rewrite.
        if (!isAssociatedLink(url)) {
            return super.mainFrameRequestHeaders(url)
        }
        val headerBuilder = Request.Builder()
        headerBuilder.url(url)
        // The credentials are joined with a colon, encoded as ISO-8859-1 and then Base64-encoded.
        // For example, user "a" and pass "b" give "a:b", which produces the header "Basic YTpi".
        URL(url).host.let { domain ->
            basicAuth(domain)?.also { auth ->
                headerBuilder.header(
                    "Authorization",
                    "Basic " + "${auth.user}:${auth.pass}".encode(StandardCharsets.ISO_8859_1).base64()
                )
            }
        }
        // Header rewriting is only applied while the fragment has a view
        return (view?.let {
            // When there is no rewrite info, the request is used unchanged. The OkHttp multimap is
            // then converted into a flat header map.
            headerBuilder.build().let { request -> requireRequestHeaderRewriteInfo()?.let { request.rewrite(it) } ?: request }
        } ?: headerBuilder.build()).headers.toMultimap().toHeaderMap()
    }

    private fun buildActionPanel(builder: ActionMenuBuilder<SafeWebViewFragment>, currentUrl: String) {
        builder.addAction(
            R.drawable.ic_menu_web,
            getString(R.string.safe_web_open_in_browser)
        ) { openInBrowser(currentUrl) }
        // The Flag action is added unless both oid and otype equal "0" (case-insensitive). The
        // open-in-browser action is always added.
        if (!safeArgs.oid.ciEquals("0") || !safeArgs.otype.ciEquals("0")) {
            builder.addAction(
                R.drawable.ic_menu_flag,
                getString(R.string.flag)
            ) { launchFlagPresenter(currentUrl) }
        }
    }

    private fun openInBrowser(currentUrl: String) {
        try {
            // If no app can handle ACTION_VIEW, the exception goes to handleError instead of
            // crashing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl)))
        } catch (e: Exception) {
            handleError(e)
        }
    }

    private fun launchFlagPresenter(currentUrl: String) {
        // This runs in the view's lifecycle scope. A non-numeric threadId, oid or otype throws
        // NumberFormatException, which is caught, and the spinner ends in every case.
        viewLifecycleOwner.lifecycleScope.launch {
            val loading = showSpinner()
            try {
                presentFlagFragment(
                    ObjectSpec(objectType = 33),
                    0L,
                    Flag.Extensions(
                        threadId = safeArgs.threadId.toLong(),
                        url = currentUrl,
                        anchorOid = safeArgs.oid.toLong(),
                        anchorOType = safeArgs.otype.toInt()
                    )
                )
            } catch (e: Exception) {
                handleError(e)
            } finally {
                loading.end()
            }
        }
    }

    private fun hideWarningBanner(view: View) {
        binding.warningBanner.visibility = View.GONE
        // Storing false stops onViewCreated from re-checking and re-showing the banner after the
        // view is recreated.
        safeViewModel.showBanner.value = false
    }

    /**
     * The menu is hidden for any URL that begins with this prefix, ignoring case.
     */
    override fun shouldShowMenu(url: String): Boolean = !url.startsWith("https://chat.example", ignoreCase = true)

    override fun showActionPanel(sender: View, currentUrl: String) {
        showActionMenu(sender) { buildActionPanel(this, currentUrl) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the check fails, the error is reported and the banner keeps its layout visibility.
        if (safeViewModel.showBanner.value == true) {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // The warning banner stays visible only for rule type 3
                    binding.warningBanner.makeGoneIf(isSafeWeb(safeArgs.originUrl) != 3)
                } catch (e: Exception) {
                    handleError(e)
                }
            }
        }
        binding.bannerCloseBtn.setOnClickListener { hideWarningBanner(it) }
        binding.historyBar.makeGoneIf(!safeArgs.showHistoryBar)
    }

    override fun onViewFirstCreated() {
        super.onViewFirstCreated()
        // The view model is seeded from the arguments here, and from then on the view model value
        // decides whether the banner is checked.
        safeViewModel.showBanner.value = safeArgs.showBanner
    }
}
