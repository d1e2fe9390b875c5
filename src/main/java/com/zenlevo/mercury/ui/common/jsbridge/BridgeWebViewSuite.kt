/*
 * Wraps an inflated webview layout and its loading/error overlay, and connects them in two
 * separate steps: attaching to a parent view, and attaching to a controller that installs the
 * "nativePage", "webHost" and "backend" JavaScript interfaces. Page events from the webview write
 * into _loadState. While the suite is attached to a view, that state is observed and drawn onto
 * the overlay by updateWithWebLoadState. Callbacks from the JS host post content size, content
 * presence and the load-completed flag. A manual lifecycle owner tracks the phase: controller
 * attach starts it, view attach resumes it, the two detaches pause and stop it, and destroy ends
 * it.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.util.SizeF
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenlevo.hermes.nav.EventBroadcaster
import com.zenlevo.hermes.utils.ManualLifecycleOwner
import com.zenlevo.hermes.utils.asLiveData
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.viewmodel.DeprecatedLoadState
import com.zenlevo.mercury.databinding.BridgeWebviewSuiteBinding
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercury.utils.Insets
import android.content.Context
import android.view.View
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.databinding.BridgeWebviewStateBinding
import com.zenlevo.mercury.ui.common.getHumanReadableMessage

/**
 * Encapsulates a bridge webview, and handles its lifetime through two lifetime management functions:
 *
 * [attachToView]: This life cycle attaches the webview with a live view, and handles all events that require the actual appearance of the webview. This one
 * needs the actual parent view of the webview
 *
 * [attachToViewController]: This life cycle binds this [BridgeWebViewSuite] together with the host view controller, the latter of which can inject values into js accordingly.
 * The [Fragment] argument may be `null`, in which case no `nativePage` interface is installed.
 *
 * This [BridgeWebViewSuite] is typically alive through the whole life time of the webview. You can call [attachToView] and [attachToViewController] separately as much as you need. Once you really want this whole suite to be dead, make sure to call [destroy] on it
 */
class BridgeWebViewSuite(
    layoutInflater: LayoutInflater,
    private val stateStore: AbstractBridgeWebStateStore,
    onUrlChange: (String) -> Unit,
    private val webHostProducer: () -> WebHostData,
) {

    /**
     * Set in attachToViewController and cleared in detachFromViewController; while it is null,
     * onReceiveBroadcastEvent drops every event.
     */
    private var webHostHook: JavaScriptHookWebHost? = null

    /**
     * Becomes true only through the webHostDidLoad callback, and nothing in this class sets it
     * back to false.
     */
    private var _loadCompleted = false

    val loadCompleted get() = _loadCompleted

    internal val binding =
        BridgeWebviewSuiteBinding.inflate(layoutInflater)

    /**
     * Written by onPageCompleted with ERROR or LOADED(true), and also handed to
     * loadUrlWithWebHostData on every load and retry.
     */
    internal val _loadState = MutableLiveData<DeprecatedLoadState>()
    val loadState = _loadState.asLiveData()

    /**
     * Holds the last insets from dispatchSafeInset, so they can be sent again to the page on later
     * progress events.
     */
    internal var savedSafeInsets: Insets? = null

    /**
     * These values are set with postValue, so the callbacks may run off the main thread and
     * observers see the value later on the main thread.
     */
    private val _contentSize = MutableLiveData<SizeF>()
    val contentSize = _contentSize.asLiveData()

    private val _hasContents = MutableLiveData<Boolean>()
    val hasContents = _hasContents.asLiveData()

    init {
        binding.webView.initForBridge(object : DefaultWebViewEventsReceiver() {
            override fun onPageCompleted(throwable: Throwable?) {
                super.onPageCompleted(throwable)
                if (throwable != null) {
                    _loadState.value = DeprecatedLoadState.ERROR(throwable)
                } else {
                    _loadState.value = DeprecatedLoadState.LOADED(true)
                }
            }

            override fun onPageUrlChange(url: String) {
                super.onPageUrlChange(url)
                onUrlChange.invoke(url)
            }

            override fun onProgressChanged() {
                super.onProgressChanged()
                // Insets are sent again only while the root has a parent and insets were stored,
                // so a page that loads after dispatchSafeInset still receives them.
                if (binding.root.parent != null && savedSafeInsets != null) {
                    binding.webView.dispatchInsetEvent(savedSafeInsets!!)
                }
            }
        })

        // A minimum font size of 1 lets the page keep very small text instead of having it
        // enlarged.
        binding.webView.settings.minimumFontSize = 1

        binding.stateView.retryButton.setOnClick {
            // Retry reloads the webview's current URL; if the webview has no URL yet, the click
            // does nothing.
            val originalUrl = binding.webView.url ?: return@setOnClick
            binding.webView.loadUrlWithWebHostData(originalUrl, _loadState, webHostProducer.invoke(), true)
        }
    }

    fun setVisibility(visibility: Int) {
        binding.root.visibility = visibility
    }

    /**
     * The root must not already have a parent, because addView throws in that case. Each call adds
     * one more observer, and each observer is removed when its owner is destroyed.
     */
    fun attachToView(view: ViewGroup, viewLifecycleOwner: LifecycleOwner) {
        view.addView(binding.root)
        binding.webView.onResume()
        _loadState.observe(viewLifecycleOwner, Observer {
            view.context.updateWithWebLoadState(binding.stateView, binding.webView, it)
        })
        suiteLifecycleOwner.resume()
    }

    fun onReceiveBroadcastEvent(eventName: String, param: Any) {
        webHostHook?.onReceiveBroadcastEvent(eventName, param)
    }

    /**
     * Its state reflects the attachment phase: started by the controller attach, resumed by the
     * view attach.
     */
    private val suiteLifecycleOwner = ManualLifecycleOwner()

    fun attachToViewController(lifeCycleOwner: LifecycleOwner, repoDep: RepoDep, broadcaster: EventBroadcaster, fragment: Fragment?) {
        // The "nativePage" interface exists only when a fragment is given, and only then can
        // back-navigation disable its callbacks.
        val nativePage = if (fragment != null) JavaScriptHookNativePage(fragment, binding.webView).also { binding.webView.addJavascriptInterface(it, "nativePage") } else null
        binding.webView.addJavascriptInterface(JavaScriptHookWebHost(object : JavaScriptHookWebHostCallback {
            override fun webHostWillNavigateBack(webHost: JavaScriptHookWebHost) {
                // Disable the page's back-press interceptors before the webview navigates back
                nativePage?.disableAllBackPressedCallbacks()
            }

            override fun webHostContentDidChange(webHost: JavaScriptHookWebHost, hasContent: Boolean) {
                _hasContents.postValue(hasContent)
            }

            override fun webHostDidLoad(webHost: JavaScriptHookWebHost) {
                _loadCompleted = true
            }

            override fun webHostContentSizeDidChange(webHost: JavaScriptHookWebHost, width: Float, height: Float) {
                _contentSize.postValue(SizeF(width, height))
            }
        }, stateStore, repoDep, broadcaster, lifeCycleOwner, binding.webView).also {
            webHostHook = it
        }, "webHost")
        // The backend interface gets the client from repoDep and the controller's lifecycle owner.
        binding.webView.addJavascriptInterface(JavaScriptHookBackend(repoDep.client, lifeCycleOwner, binding.webView), "backend")
        suiteLifecycleOwner.start()
    }

    fun setLayoutHeight(newHeight: Int) {
        // Existing layout params are reused; if none exist, MATCH_PARENT width params are created.
        // For example, setLayoutHeight(300) before any attach gives MATCH_PARENT by 300.
        binding.root.layoutParams = (binding.root.layoutParams
            ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight)).apply {
            height = newHeight
        }
    }

    fun setBackgroundColor(color: Int) {
        binding.stateView.root.setBackgroundColor(color)
        binding.webView.setBackgroundColor(color)
    }

    /**
     * The lifecycle is stopped before the interfaces are removed, and clearing webHostHook makes
     * later broadcast events do nothing.
     */
    fun detachFromViewController() {
        suiteLifecycleOwner.stop()
        binding.webView.removeJavascriptInterface("webHost")
        webHostHook = null
        binding.webView.removeJavascriptInterface("nativePage")
        binding.webView.removeJavascriptInterface("backend")
    }

    fun dispatchSafeInset(insets: Insets) {
        savedSafeInsets = insets
        binding.webView.dispatchInsetEvent(insets)
    }

    /**
     * True once resume() in attachToView has moved the owner to RESUMED, until detachFromView
     * pauses it.
     */
    fun hasAttachedToView(): Boolean =
        suiteLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * The safe cast lets this run even when the root has no parent.
     */
    fun detachFromView() {
        suiteLifecycleOwner.pause()
        binding.webView.onPause()
        (binding.root.parent as? ViewGroup)?.removeView(binding.root)
    }

    fun destroy() {
        binding.webView.destroy()
        suiteLifecycleOwner.destroy()
    }

    fun loadUrl(url: String) {
        binding.webView.loadUrlWithWebHostData(url, _loadState, webHostProducer.invoke(), true)
    }
}

/**
 * Maps a load state onto the overlay: LOADED hides the whole overlay and shows the content, ERROR
 * shows the error part with a readable message, and LOADING shows the spinner.
 */
internal fun Context.updateWithWebLoadState(
    stateView: BridgeWebviewStateBinding,
    contentView: View,
    loadState: DeprecatedLoadState
) {
    when (loadState) {
        is DeprecatedLoadState.LOADED -> {
            // With the overlay root gone, the loadingRoot flag below has no visible effect until
            // another state shows the root again.
            stateView.root.setVisibleOrGone( false)
            stateView.loadingRoot.setVisibleOrGone( true)
            stateView.progressCircular.showProgress(false)
            stateView.errorRoot.setVisibleOrGone(false)
            stateView.errorTitle.text = null
            contentView.setVisibleOrGone(true)
        }
        is DeprecatedLoadState.ERROR -> {
            stateView.root.setVisibleOrGone( true)
            stateView.loadingRoot.setVisibleOrGone( false)
            stateView.progressCircular.showProgress(false)
            stateView.errorRoot.setVisibleOrGone(true)
            // The message is built from the throwable using this context.
            stateView.errorTitle.text = (loadState.throwable).getHumanReadableMessage(this)
            contentView.setVisibleOrGone(false)
        }
        is DeprecatedLoadState.LOADING -> {
            stateView.root.setVisibleOrGone( true)
            stateView.loadingRoot.setVisibleOrGone( true)
            stateView.progressCircular.showProgress(true)
            stateView.errorRoot.setVisibleOrGone(false)
            stateView.errorTitle.text = null
            contentView.setVisibleOrGone(false)
        }
    }
}
