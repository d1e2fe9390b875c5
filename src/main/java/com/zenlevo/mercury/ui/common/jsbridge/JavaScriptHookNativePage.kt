/*
 * Exposes native page controls to web content through JavaScriptHook: nav bar visibility, title,
 * start and end buttons, back-press interception, huds, spinners, alerts and dimming of the action
 * bar. Web calls arrive as these methods, and any JSFunction they pass is later invoked through
 * callbackToWeb when the user acts. Back callbacks and dimming entries are kept in maps keyed by
 * web-chosen string ids, while spinners sit in a Registry under integer ids handed back to the
 * web. Nav bar methods change nothing unless the fragment is a NavFragment. Top-level helpers
 * convert epoch seconds to a Calendar and media pick results to bridge results.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActionBarImageButtonItem
import com.zenlevo.hermes.nav.ActivityWithDepthOrder
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.utils.addOnViewDestroyListener
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.AlertAction
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercury.ui.common.successHud
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.common.warnHud
import android.content.Context
import com.zenlevo.mercury.ui.common.PickMediaResult
import java.util.Calendar
import java.util.Date

class JavaScriptHookNativePage(
    private val fragment: Fragment,
    webView: WebView,
) : JavaScriptHook(fragment, webView) {

    /**
     * Keyed by the web's id so that re-adding an id replaces its handler and
     * removeBackPressedCallback can unregister it.
     */
    private val backPressedCallbackMap = mutableMapOf<String, OnBackPressedCallback>()
    /**
     * Holds spinners that are still showing, under the id returned by showSpinner.
     */
    private val hudRegistry = Registry<DelayableAction>()
    /**
     * Each entry scales the action bar alpha, and any entry at all disables the bar.
     */
    private val dullOpacityMap = mutableMapOf<String, Float>()

    init {
        // Spinners still open when the view is destroyed are removed and finalized here, so none
        // outlive the view.
        fragment.addOnViewDestroyListener {
            hudRegistry.removeAll().forEach { it.finalize() }
        }
    }

    private fun updateActionBarForDull() {
        if (fragment is NavFragment) {
            // Alpha is the product of all entries, starting from 1: entries 0.5 and 0.4 give 0.2,
            // and an empty map gives full opacity.
            val currentOpacity = dullOpacityMap.values.fold(1f) { acc, a -> acc * a }
            fragment.actionBarContents.barAlpha.value = currentOpacity
            // The bar stays disabled while any entry exists, even one with opacity 1.
            fragment.actionBarContents.barEnabled.value = dullOpacityMap.isEmpty()
        }
    }

    /**
     * INVISIBLE hides the bar but keeps its layout space.
     */
    fun setNavBarIsStealthy(isStealthy: Boolean): JSVoid {
        if (fragment is NavFragment) {
            if (isStealthy) {
                fragment.actionBarContents.barVisibility.value = View.INVISIBLE
            } else {
                fragment.actionBarContents.barVisibility.value = View.VISIBLE
            }
        }
        return JSVoid
    }

    fun addBackPressedCallback(id: String, action: JSFunction): JSVoid {
        // Unregisters an earlier callback with the same id first, so a duplicate id never leaves
        // two handlers active.
        backPressedCallbackMap.remove(id)?.remove()
        val bridgeWebPromptFragment =
            (fragment.parentFragment as? BridgeWebViewPromptFragment)
        // A parent BridgeWebViewPromptFragment's dispatcher takes precedence over the activity's.
        val onBackPressedDispatcher =
            bridgeWebPromptFragment?.onBackPressedDispatcher
                ?: fragment.requireActivity().onBackPressedDispatcher
        val owner = fragment.viewLifecycleOwner
        // Created enabled, so it intercepts back presses and forwards them to the web instead of
        // the default back handling.
        val jsCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                callbackToWeb(action)
            }
        }
        // With a lifecycle owner the dispatcher drops the callback when that lifecycle is
        // destroyed; without one it stays until removed.
        if (owner != null) {
            onBackPressedDispatcher.addCallback(
                owner,
                jsCallback
            )
        } else {
            onBackPressedDispatcher.addCallback(
                jsCallback
            )
        }
        backPressedCallbackMap[id] = jsCallback
        return JSVoid
    }

    @Throws(WebBridgeError::class)
    fun removeBackPressedCallback(id: String): JSVoid {
        // Unregisters from the dispatcher and forgets the id; an unknown id throws.
        backPressedCallbackMap.remove(id)?.remove() ?: throw WebBridgeError("can't find callback id $id")
        return JSVoid
    }

    fun disableAllBackPressedCallbacks() {
        // Entries stay in the map, so they can still be removed by id afterwards.
        backPressedCallbackMap.values.forEach { it.isEnabled = false }
    }

    fun infoHud(title: String): JSVoid {
        fragment.requireContext().infoHud(title)
        return JSVoid
    }

    fun warnHud(title: String): JSVoid {
        fragment.requireContext().warnHud(title)
        return JSVoid
    }

    fun successHud(title: String): JSVoid {
        fragment.requireContext().successHud(title)
        return JSVoid
    }

    /**
     * The returned id starts at 1 and is never reused after removal.
     */
    fun showSpinner(): Int {
        val dimView = fragment.showSpinner()
        return hudRegistry.add(dimView)
    }

    fun setSpinnerTitle(hudId: Int, title: String): JSVoid {
        // An unknown id is silently ignored, unlike in endSpinner.
        hudRegistry.get(hudId)?.setTitle(title)
        return JSVoid
    }

    @Throws(WebBridgeError::class)
    fun endSpinner(hudId: Int): JSVoid {
        // Finalizes and forgets the spinner; an unknown or already ended id throws.
        hudRegistry.remove(hudId)?.finalize() ?: throw WebBridgeError("can't find hud id $hudId")
        return JSVoid
    }

    @Throws(WebBridgeError::class)
    fun setNavBarEndButtons(buttons: List<NavButtonItem>): JSVoid {
        if (fragment is NavFragment) {
            // Replaces the whole end item list; each item calls its web function when clicked.
            fragment.actionBarContents.endItems.value = buttons.map { (desc, onClick) ->
                desc.toActionBarItem(fragment).onClick {
                    callbackToWeb(onClick)
                }
            }
        }
        return JSVoid
    }

    @Throws(WebBridgeError::class)
    fun setNavBarStartButtons(buttons: List<NavButtonItem>, config: String): JSVoid {
        if (fragment is NavFragment) {
            val activity = fragment.requireActivity() as? NavActivity

            val depthOrder = (activity as? ActivityWithDepthOrder)?.depthOrder

            // A close button is added only for a depth-ordered activity with depth above 0 and an
            // empty back stack, and only if config is "dontHide" or "auto" with no buttons.
            // Example: depth 1, back stack 0, "auto", no buttons gives a close button; one button
            // gives none.
            val backButton = if (activity is ActivityWithDepthOrder && depthOrder != null && depthOrder > 0 && activity.backStackEntryCount == 0 && (config == "dontHide" || (config == "auto" && buttons.isEmpty()))) {
                listOf(ActionBarImageButtonItem(R.drawable.ic_close)
                    .onClick { fragment.performBack() })
            } else {
                emptyList()
            }
            // "dontHide" shows the back button alongside start items, "neverShow" hides it, and
            // any other value shows it with the supplement flag off.
            if (config == "dontHide") {
                fragment.actionBarContents.hidesBackButton.value = false
                fragment.actionBarContents.startItemsSupplementBackButton.value = true
            } else if (config == "neverShow") {
                fragment.actionBarContents.hidesBackButton.value = true
                fragment.actionBarContents.startItemsSupplementBackButton.value = false
            } else {
                fragment.actionBarContents.hidesBackButton.value = false
                fragment.actionBarContents.startItemsSupplementBackButton.value = false
            }
            // The close button, when built, goes after the web's buttons.
            fragment.actionBarContents.startItems.value = buttons.map { (desc, onClick) ->
                desc.toActionBarItem(fragment).onClick {
                    callbackToWeb(onClick)
                }
            } + backButton
        }
        return JSVoid
    }

    suspend fun alert(content: AlertContent, actions: List<BridgeAlertAction>): JSVoid {
        val context = fragment.requireContext()
        // When no action is explicitly preferred, cancel-style actions become preferred by
        // default.
        val hasPreferredAction = actions.any { it.preferred == true }
        // An explicit preferred value wins; "destructive" gets the destructive color; the handler
        // calls back to the web only when one was given.
        val toAlertAction: (BridgeAlertAction) -> AlertAction = {
            AlertAction(
                title = it.title,
                color = context.getColorCompat(
                    if (it.style == "destructive") R.color.destructive
                    else R.color.alert_button
                ),
                preferred = it.preferred ?: (!hasPreferredAction && it.style == "cancel"),
                autoDismiss = true,
                handler = { it.handler?.let { callbackToWeb(it) } },
            )
        }
        MercuryAlert(context).apply {
            // Without a title the message is shown as the title and no message is set.
            if (content.title == null) {
                title = content.message
            } else {
                title = content.title
                message = content.message
            }
            // Cancel actions are always added after the others.
            actions.filter { it.style != "cancel" }.forEach {
                addAction(toAlertAction(it))
            }
            actions.filter { it.style == "cancel" }.forEach {
                addAction(toAlertAction(it))
            }
            show()
        }
        return JSVoid
    }

    fun setPageTitle(title: String): JSVoid {
        if (fragment is NavFragment) {
            fragment.actionBarContents.title.value = title
        }
        return JSVoid
    }

    fun removeNavBarDullOpacity(id: String): JSVoid {
        // Removing an unknown id changes nothing but still reapplies the bar state.
        dullOpacityMap.remove(id)
        updateActionBarForDull()
        return JSVoid
    }

    fun addNavBarDullOpacity(id: String, opacity: Float): JSVoid {
        // Reusing an id overwrites its opacity rather than stacking another factor.
        dullOpacityMap[id] = opacity
        updateActionBarForDull()
        return JSVoid
    }

    // Hands out increasing integer ids for the objects it keeps.
    class Registry<T : Any> {
        private val map = mutableMapOf<Int, T>()
        private var idCounter = 1
        fun add(o: T): Int {
            val i = idCounter++
            map[i] = o
            return i
        }
        fun get(id: Int): T? {
            return map.get(id)
        }
        fun remove(id: Int): T? {
            return map.remove(id)
        }
        fun removeAll(): List<T> {
            // Copies the values before clearing so the returned list keeps them.
            val ret = map.values.map { it }
            map.clear()
            return ret
        }
    }
}

/**
 * Fractional seconds are truncated by toLong: 1.9 gives 1000 ms.
 */
fun Double.secondsToCalendar(): Calendar = Calendar.getInstance().also {
    it.time = Date(this.toLong() * 1000L)
}

/**
 * Each result kind maps to a status string; only "picked" carries converted media, and "error"
 * carries a Rejectable built from the exception.
 */
fun PickMediaResult.toMenuResult(context: Context): MediaMenuResult {
    return when (this) {
        is PickMediaResult.PICKED -> {
            MediaMenuResult(
                "picked", mediaList.map {
                    it.toBridge()
                })
        }

        is PickMediaResult.DELETED -> {
            MediaMenuResult("deleted")
        }

        is PickMediaResult.CANCELLED -> {
            MediaMenuResult("cancelled")
        }

        is PickMediaResult.Error -> {
            MediaMenuResult("error", error = Rejectable.build(context, ex))
        }

        is PickMediaResult.RESET -> {
            MediaMenuResult("reset")
        }
        else -> TODO()
    }
}
