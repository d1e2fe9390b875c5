/*
 * Hosts the sign-in flow as a bridged web page, starting the main navigation graph at the bridge
 * web view with the "auth-log-in?canClose=false" path and accepting "oluolu" deep links. When a
 * RE_LAUNCH broadcast arrives it passes the main activity intent through carryIntent, starts it
 * with a slide transition and finishes itself. On creation it logs the incoming URI and starts the
 * anti-fraud and reminder setup.
 */
package com.zenlevo.mercury.ui.onboarding

import timber.log.Timber

import android.content.Intent
import android.os.Bundle

import com.zenlevo.hermes.nav.listenToBroadcast
import com.zenlevo.hermes.nav.makeSlide
import com.zenlevo.hermes.utils.DebugUtil
import com.zenlevo.mercury.R
import com.zenlevo.mercury.telemetry.AntiFraudHelper
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebActivity
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragmentArgs
import com.zenlevo.mercury.ui.home.carryIntent
import com.zenlevo.mercury.ui.home.mainActivityIntent
import com.zenlevo.mercury.ui.onboardingnew.NotificationPublisher

class AuthActivity: BridgeWebActivity() {

    init {
        // Registered in init, so the listener is in place from construction, before onCreate runs;
        // the broadcast payload is ignored.
        listenToBroadcast(RE_LAUNCH) { _ ->
            val intent = carryIntent(mainActivityIntent())
            startActivity(intent, makeSlide())
            this@AuthActivity.finish()
        }
    }

    override fun defaultStartDestId(): Int = R.id.navigation_bridge_webview
    override fun defaultStartDestArgs(): Bundle? =
        BridgeWebViewFragmentArgs("auth-log-in?canClose=false", "layer", null, null, null, true)
            .toBundle()
    override fun getNavGraphId(): Int = R.navigation.main_navigation
    override fun getDeepLinkSchemes(): List<String> = listOf("oluolu")

    override val depthOrder: Int? get() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        Timber.d("AuthActivity onCreate $uri")
        AntiFraudHelper.startIfNeeded(this)
        // The sign-up reminders, set up once.
        NotificationPublisher.setUp(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only logs the new intent's data and extras; nothing beyond the superclass acts on it
        // here.
        Timber.d("AuthActivity onNewIntent ${intent?.data} ${DebugUtil.dumpBundle(intent?.extras)}")
    }
}
