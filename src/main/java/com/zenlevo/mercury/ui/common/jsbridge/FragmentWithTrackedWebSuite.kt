/*
 * Keeps at most one bridge web view suite per fragment, creating it on demand, registering it with
 * an activity-wide tracker under a group, and tearing it down with the fragment.
 * ensureWebViewSuite builds the suite once, feeding URL changes into pathVM and supplying
 * WebHostData built from the fragment, its activity and saved bridge states. onDestroyView only
 * detaches the suite from its view, so it can outlive view recreation, while onDestroy destroys
 * it. Pause and resume are broadcast with this fragment's unique id as webHostId.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zenlevo.hermes.nav.ActivityWithDepthOrder
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.listenToAnyBroadcast
import com.zenlevo.mercury.repository.getRepoDep
import com.zenlevo.mercury.ui.common.requireLoggedInUserId
import com.zenlevo.mercury.utils.getVersionText

open class FragmentWithTrackedWebSuite(layoutId: Int) : NavFragment(layoutId) , WebViewSuiteContainer {
    private var webViewSuite: BridgeWebViewSuite? = null
    /**
     * Activity-scoped, so every fragment of the same activity shares this tracker.
     */
    private val webSuitesTracker: WebSuitesTrackerVM by activityViewModels()

    // Forwards every broadcast event to the current web view suite.
    private val anyEventListener = listenToAnyBroadcast { eventName, param ->
        webViewSuite?.onReceiveBroadcastEvent(eventName, param)
    }

    /**
     * Fragment-scoped store handed to the suite; its entries are copied into each WebHostData as
     * saved states.
     */
    private val stateStore: BridgeWebStateStoreVM by viewModels()

    val pathVM: WebViewPathVM by viewModels()

    /**
     * Detaches before destroying, then unregisters from the tracker; clearing the field lets the
     * next ensureWebViewSuite call build a fresh suite.
     */
    private fun doPurgeWebViewSuite() {
        webViewSuite?.let {
            it.detachFromViewController()
            it.destroy()
            webSuitesTracker.remove(this)
        }
        webViewSuite = null
    }

    fun ensureWebViewSuite(
        refer: WebHostData.Refer?,
        layerRefer: WebHostData.Refer?,
        group: String,
        pageControlled: Boolean
    ): WebSuiteInfo {
        // An existing suite is returned with false, so only the call that builds it gets true.
        val forEachTurn = webViewSuite
        return if (forEachTurn == null) {
            val suite = BridgeWebViewSuite(
                this.layoutInflater,
                stateStore,
                { url: String ->
                    pathVM.currentUrl.value = url
                },
                {
                    // Built each time the suite calls this lambda, so it reflects the current
                    // saved states and activity values.
                    WebHostData(
                        false,
                        requireLoggedInUserId(),
                        fragmentCreatedTime,
                        fragmentUniqueId,
                        (requireActivity() as NavActivity).activityVM.activityUniqueId,
                        refer,
                        layerRefer,
                        stateStore.getAllStates().map { WebHostData.SavedState(it.key, it.value) },
                        true,
                        (requireActivity() as? ActivityWithDepthOrder)?.depthOrder,
                        (requireActivity() as? NavActivity)?.backStackEntryCount,
                        requireContext().getVersionText()
                    )
                }
            )
            webViewSuite = suite

            webSuitesTracker.add(this, group)
            // The fragment is passed as page controller only when pageControlled is true.
            suite.attachToViewController(
                this,
                this.getRepoDep(),
                broadcaster,
                if (pageControlled) this else null,
            )
            WebSuiteInfo(suite, true)
        } else WebSuiteInfo(forEachTurn, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        doPurgeWebViewSuite()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webViewSuite?.detachFromView()
    }

    override fun onPause() {
        super.onPause()
        broadcaster.broadcast(
            EventKey("ON_WEB_PAGE_PAUSE"),
            mapOf(
                "webHostId" to this.fragmentUniqueId
            )
        )
    }

    override fun onResume() {
        super.onResume()
        broadcaster.broadcast(
            EventKey("ON_WEB_PAGE_RESUME"),
            mapOf(
                "webHostId" to this.fragmentUniqueId
            )
        )
    }

    /**
     * A suite still attached to a view is kept; only a detached one is purged.
     */
    override fun purgeWebViewSuite() {
        webViewSuite?.let {
            if (!it.hasAttachedToView()) {
                doPurgeWebViewSuite()
            }
        }
    }
}
