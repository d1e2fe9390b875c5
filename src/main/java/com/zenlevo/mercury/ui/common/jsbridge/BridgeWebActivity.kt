/*
 * Hosts the JS-bridge web page in a navigation activity. Adapter packs start arguments, an
 * optional base URL, a depth order and animation options into the launch intent, and the activity
 * reads them back through bridgeBaseUrl and depthOrder. An OnBridgeResult event becomes a JSON
 * activity result, and Adapter.handleResult opens any deep link path returned under
 * OnDismissAndOpen.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActivityResultContractAdapter
import com.zenlevo.hermes.nav.ActivityWithDepthOrder
import com.zenlevo.hermes.nav.AnimOptions
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.openDeepLinkPath
import com.zenlevo.mercury.ui.push.requirePushBannerManager
import com.zenlevo.mercury.utils.px
import com.zenlevo.mercury.utils.view.ExclusionRecycleView
import com.squareup.moshi.Types
import timber.log.Timber

open class BridgeWebActivity : NavActivity(), BridgeBaseUrlContainer, ActivityWithDepthOrder {
    /**
     * A null or empty extra falls back to getWebBridgeBaseUrl(). The raw extra is logged before
     * that check, so a missing value logs as null.
     */
    override val bridgeBaseUrl: Uri
        get() = intent?.getStringExtra(PREFERRED_BASE_URL).also {
            Timber.d("webBridgeBaseUrlInActivityIntent: $it")
        }.takeUnless { it.isNullOrEmpty() }?.let { Uri.parse(it) }
            ?: getWebBridgeBaseUrl()

    /**
     * Adapter writes NAV_ACTIVITY_DEPTH only when it has a depth, so the -1 default marks an
     * absent extra and maps to null; a stored negative value also gives null.
     */
    override val depthOrder: Int? get() = intent.getIntExtra("NAV_ACTIVITY_DEPTH", -1).takeIf { it >= 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Setting the theme before super.onCreate lets views built during base setup use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Hands the bridge result back to the caller as a JSON-encoded activity result
        broadcaster.addEventListener(EventKey<Map<String, String>>("OnBridgeResult"), this) { param ->
            @Suppress("UNCHECKED_CAST") val result = param as Map<String, String>
            // Each event replaces the previous result, so the caller gets the last map sent before
            // finishing, serialized as a JSON object of string pairs.
            val intent = Intent()
            intent.putExtra("OnBridgeResultParam", jsMoshi
                .adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java)).toJson(result))
            setResult(RESULT_OK, intent)
        }
    }

    override fun onCreateContentView(): View {
        val view = super.onCreateContentView()
        val bannerView = ExclusionRecycleView(this)
        bannerView.setPadding(0, 30.px, 0, 0)
        (view as? ViewGroup)?.addView(bannerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        requirePushBannerManager().setUpInAppPushUI(bannerView)
        return view
    }

    override fun defaultStartDestId(): Int  = R.id.navigation_bridge_webview

    override fun getNavGraphId(): Int = R.navigation.main_navigation

    class Adapter(
        private val args: Bundle?,
        private val baseUrl: Uri? = null,
        private val animOptions: AnimOptions,
        private val depthOrder:Int?
    ) : ActivityResultContractAdapter {

        /**
         * Optional values are written only when present, so the activity's getters see the extra
         * as absent and fall back.
         */
        override fun createIntent(context: Context): Intent {
            return Intent(context, BridgeWebActivity::class.java).apply {
                putExtra("NAV_START_DEST_ARGS", args)

                depthOrder?.let { putExtra("NAV_ACTIVITY_DEPTH", it) }

                baseUrl?.also {
                    putExtra(PREFERRED_BASE_URL, it.toString())
                }

                putExtra("NAV_ANIM", animOptions)
            }
        }

        /**
         * resultCode is ignored, so any returned data is processed, even on cancel. The bridge
         * result is not broadcast again: the page's own broadcast already reached the caller.
         */
        override fun handleResult(resultCode: Int, data: Intent?, fragment: Fragment) {
            data?.apply {
                val deepLinkPath: String? = getStringExtra("OnDismissAndOpen")
                deepLinkPath?.also { fragment.openDeepLinkPath(it) }
            }
        }
    }

    companion object {
        const val PREFERRED_BASE_URL: String = "webBridgeBaseUrl"
    }
}
