/*
 * Routes every link the app opens to a screen. The Fragment and NavActivity entry points funnel
 * into openLinkImpl, which sorts a URL into one of three kinds: an internal share link, a
 * custom-scheme deep link, or a plain web link. Deep and share links go to pushWithLinkPath, which
 * tries a fixed list of path handlers in order and otherwise opens a bridge web view in the style
 * named by the "mode" query key. The push, replace and present helpers attach a LinkActionRecord
 * under "navigation.actionflow" and hand off to doNavToFragment; openWebBridge builds the
 * "web-bridge/…" deep links that come back through this same path.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.zenlevo.hermes.nav.*
import com.zenlevo.hermes.utils.*
import com.zenlevo.mercury.R
import com.zenlevo.mercury.model.getQueryKeyValueMap
import com.zenlevo.mercury.repository.API
import com.zenlevo.mercury.repository.MyMoshi
import com.zenlevo.mercury.ui.app.AppPrefKey
import com.zenlevo.mercury.ui.chat.detail.ChatroomFragmentArgs
import com.zenlevo.mercury.ui.chat.view.WebViewFragment
import com.zenlevo.mercury.ui.chat.view.WebViewFragmentArgs
import com.zenlevo.mercury.ui.common.jsbridge.BridgeBaseUrlContainer
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebActivity
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewFragmentArgs
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewPromptFragment
import com.zenlevo.mercury.ui.common.jsbridge.BridgeWebViewPromptFragmentArgs
import com.zenlevo.mercury.ui.common.jsbridge.WebHostData
import com.zenlevo.mercury.ui.common.jsbridge.encodeTPS
import com.zenlevo.mercury.ui.common.jsbridge.getUrlBasedOn
import com.zenlevo.mercury.ui.common.view.showSpinner
import com.zenlevo.mercury.ui.onboarding.ON_X_AUTH_CALLBACK
import com.zenlevo.mercury.ui.onboarding.XCallbackPath
import com.zenlevo.mercury.ui.onboarding.authState
import com.zenlevo.mercury.ui.post.compose.AddLinkFragment
import com.zenlevo.mercury.ui.post.compose.AddLinkFragmentArgs
import com.zenlevo.mercury.ui.post.detail.UnavailablePageFragmentArgs
import com.zenlevo.mercury.ui.wallet.ConsumableBillingFragmentArgs
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Built once, when the file's top-level properties are initialised, and shared by every reader of
 * this property.
 */
val bridgeCallbackMoshi = MyMoshi.build()

fun Fragment.openDeepLinkPath(path: String) {
    // The path must have no surrounding whitespace or slashes: "chat/12" passes, but "/chat/12" or
    // "chat/12 " throws IllegalArgumentException.
    require(path.trim().trim('/') == path)
    openLink("exampleapp://$path")
}

/**
 * An empty url does nothing. Only a NavFragment hosted in a NavActivity acts; any other activity
 * fails the cast. A non-null queryMap makes openLinkImpl send http(s) links through the safe-visit
 * page instead of the plain web view.
 */
fun Fragment.openLink(url: String, queryMap:Map<String,String>? = null) {
    if (url.isEmpty()) return
    lifecycleScope.launch {
        // Without a view there is no view lifecycle owner to ask for, so the link is dropped.
        view ?: return@launch
        // Running in the view's scope cancels the navigation if the view is destroyed before it
        // runs.
        viewLifecycleOwner.lifecycleScope.launch {
            (this@openLink as? NavFragment)?.let { fragment ->
                val activity = fragment.requireActivity() as NavActivity
                activity.openLinkImpl(url, activity.requireClient(), fragment.findNavController(), fragment, queryMap)
            }
        }
    }
}

/**
 * Waits until the activity is started, so a link that launched it reaches its first page. Does
 * nothing when there is no current NavFragment.
 */
fun NavActivity.openLink(url: String) = lifecycleScope.launchWhenStarted {
    // Inside apply the fragment is the nearest receiver, so this calls the Fragment extension,
    // which adds its own view and NavFragment checks.
    currentNavFragment?.apply {
        openLink(url)
    }
}

fun Context.openWebPage(urlString: String) {
    // A relative urlString is resolved against the app's site by getUrlBasedOn.
    val baseURL = "https://exampleapp.example".toUri()
    val fullUrl = urlString.getUrlBasedOn(baseURL)
    try {
        CustomTabsIntent.Builder().build().launchUrl(this, fullUrl.toUri())
    } catch (e: Exception) {
        // Any failure to launch a custom tab falls back to the system browser, which resolves the
        // original string again in the same way.
        openWebPageInExternalBrowser(urlString)
    }
}

fun Fragment.openWebPage(url: String) = requireContext().openWebPage(url)

fun Context.openWebPageInExternalBrowser(urlString: String) {
    val baseURL = "https://exampleapp.example".toUri()
    val fullUrl = urlString.getUrlBasedOn(baseURL)
    try {
        startActivity(Intent(Intent.ACTION_VIEW, fullUrl.toUri()))
    } catch (e: Exception) {
        // A missing browser or other launch error is reported through handleErrorImpl and not
        // rethrown.
        this.handleErrorImpl(null, e, 0, false, null)
    }
}

fun <FragmentT> FragmentT.openWebBridge(
    path: String,
    mode: WebBridgeMode = WebBridgeMode.PUSH,
    resultRequest: WebBridgeResultRequest? = null,
    queryParameters: Map<String, Any> = mapOf(),
) where FragmentT : Fragment, FragmentT : ActivityLauncherContainer, FragmentT : FragmentResultRequestIdOwner {
    // The query is built in a fixed order: mode first, then resultId and resultEnv when a result
    // is requested, then each extra parameter as its toString(). For path "profile" with extras
    // {a=1}, the result is "web-bridge/profile?mode=<rawValue>&a=1". Uri.Builder encodes the
    // values.
    val builder = Uri.Builder()
    builder.appendQueryParameter("mode", mode.rawValue)
    if (resultRequest != null) {
        builder.appendQueryParameter("resultId", resultRequest.resultId)
        resultRequest.envTPS?.let { builder.appendQueryParameter("resultEnv", it) }
    }
    queryParameters.forEach {
        builder.appendQueryParameter(it.key, it.value.toString())
    }
    val query = builder.build().encodedQuery
    // Because of the require in openDeepLinkPath, path must not start or end with '/'. The
    // "web-bridge/" prefix is removed again in openLinkImpl.
    openDeepLinkPath("web-bridge/$path?$query")
}

fun <FragmentT, E : Any> FragmentT.openWebBridge(
    path: String,
    mode: WebBridgeMode,
    resultId: String,
    env: E,
    queryParameters: Map<String, String> = mapOf(),
) where FragmentT : Fragment, FragmentT : ActivityLauncherContainer, FragmentT : FragmentResultRequestIdOwner {
    // The env object is serialised with encodeTPS(env, false) and travels as resultEnv.
    openWebBridge(
        path,
        mode,
        WebBridgeResultRequest(resultId, encodeTPS(env, false)),
        queryParameters,
    )
}

fun <FragmentT> FragmentT.openWebBridge(
    path: String,
    mode: WebBridgeMode,
    resultId: String,
) where FragmentT : Fragment, FragmentT : ActivityLauncherContainer, FragmentT : FragmentResultRequestIdOwner {
    // Requests a result under resultId without sending any resultEnv.
    openWebBridge(path, mode, WebBridgeResultRequest(resultId, null))
}

fun NavActivity.openDeepLinkPath(path: String) {
    require(path.trim().trim('/') == path)
    // Unlike the Fragment version, this waits until the activity is started and then acts through
    // its current NavFragment.
    openLink("exampleapp://$path")
}

internal fun pushPostUnavailable(
    fragment: Fragment,
    postId: Int,
    outerNavController: NavController,
    reason: String,
) {
    // Pushes the unavailable page with a horizontal slide, an empty action list, and the post id
    // and reason as arguments.
    doNavToFragment(
        fragment.requireContext(),
        outerNavController,
        fragment,
        emptyList(),
        R.id.navigation_unavailable_page,
        NavOptions.Builder().setHorizontalSlide().build(),
        UnavailablePageFragmentArgs(postId, reason).toBundle(),
        null,
        null,
    )
}

internal suspend fun NavActivity.openLinkImpl(
    url: String,
    api: API,
    outerNavController: NavController,
    fragment: Fragment?,
    queryMap: Map<String,String>? = null
) {
    // Trimming first keeps surrounding whitespace out of the scheme check.
    val trimmed = url.trim()
    val uri = trimmed.toUri().run {
        if (scheme == null) "https://$trimmed".toUri() else this
    }
    Timber.d("push message: $uri + arrive here C")
    when {
        isInternalLink(uri) -> {
            uri.path?.let {
                val path = it.trim('/')
                pushWithLinkPath(
                    path.removePrefix("web-bridge/"),
                    uri.getQueryKeyValueMap(),
                    outerNavController,
                    fragment
                )
            }
        }
        uri.scheme.ciEquals("exampleapp") || getDeepLinkSchemes().any { uri.scheme.ciEquals(it) } -> pushWithLinkPath(
            uri.toString().removePrefix("${uri.scheme}://").trim('/').removePrefix("web-bridge/"),
            uri.getQueryKeyValueMap(),
            outerNavController,
            fragment,
        )
        // Non-internal web links. Without a queryMap the original link opens directly in the web
        // view. With one, the link is Base64-encoded and wrapped in the safe-visit URL.
        uri.scheme.ciEquals("https") || uri.scheme.ciEquals("http")-> {
            val originalLink = uri.toString()
            when(queryMap){
                null->{
                    pushFragmentFromLink(
                        originalLink,
                        outerNavController,
                        fragment,
                        R.id.navigation_webview,
                        WebViewFragmentArgs(originalLink).toBundle()
                    )
                }
                else->{
                    val base64Encoded = originalLink.toByteArray().toBase64String()
                    // A key missing from queryMap becomes the text "null" through toString().
                    val safeUrl = safeVisitUrl(base64Encoded,queryMap["oid"].toString(),queryMap["otype"].toString())
                    Timber.d("safe visit Url: $safeUrl")
                    Timber.d("SafeWeb threadId: ${queryMap["chatid"]}")
                    pushFragmentFromLink(
                        safeUrl,
                        outerNavController,
                        fragment,
                        R.id.navigation_safe_web,
                        SafeWebViewFragmentArgs(
                            url = safeUrl,
                            oid =queryMap["oid"].toString(),
                            otype = queryMap["otype"].toString(),
                            threadId = queryMap["chatid"].toString(),
                            originUrl = originalLink,
                        ).toBundle()
                    )
                }

            }

        }
        else -> {
            // Other schemes, such as mailto, are only logged and open nothing.
            Timber.e("Unrecognized link $url")
        }
    }

}

/**
 * Like every handler in pushWithLinkPath's list, it returns true when it consumed the path and
 * false to let the next one try. It matches only the single segment "push-settings".
 */
fun NavActivity.handlePushSettings(
    linkPath: String,
    query: HashMap<String, String>,
    navController: NavController,
    currentFragment: Fragment?,
): Boolean {
    val parts = linkPath.split("/")
    if (parts.size == 1 && parts[0] == "push-settings") {
        pushFragmentFromLink(
            linkPath,
            navController,
            currentFragment,
            R.id.navigation_push_notification_settings
        )
        return true
    }
    return false
}

fun NavActivity.handleChat(
    linkPath: String,
    query: HashMap<String, String>,
    navController: NavController,
    currentFragment: Fragment?,
): Boolean {
    val threadId = getThreadIdIfChat(linkPath)
    if (threadId != null) {
        // push or replace chat fragment
        if (query["mode"] == "replace") {
            replaceFragmentFromLink(
                linkPath,
                navController,
                currentFragment,
                R.id.navigation_chatroom,
                ChatroomFragmentArgs(threadId).toBundle()
            )
        } else {
            pushFragmentFromLink(
                linkPath,
                navController,
                currentFragment,
                R.id.navigation_chatroom,
                ChatroomFragmentArgs(threadId).toBundle()
            )
        }
        return true
    } else {
        return false
    }
}

/**
 * Returns a thread id only for two link shapes. The first is "chat/<number>": "chat/42" gives 42
 * and "chat/abc" gives null. The second is exactly five segments "u/<x>/group/<id>/<y>", where the
 * fourth segment is Base64 text of a decimal number. A four-segment "u/x/group/id" gives null.
 */
fun getThreadIdIfChat(linkPath: String): Long? {
    val parts = linkPath.split("/")
    return when {
        parts.size == 2 && parts[0] == "chat" -> {
            parts[1].toLongOrNull()
        }
        parts.size == 5 && parts[0] == "u" && parts[2] == "group" -> {
            try {
                // A Base64 decoding error is caught and yields null. Text that is not a number
                // also yields null, through toLongOrNull.
                parts[3].toByteArrayAsBase64().decodeToString().toLongOrNull()
            } catch (e: Exception) {
                Timber.d("failed to parse chat id ${parts[3]}")
                null
            }
        }
        else -> null
    }
}

/**
 * Matches only "wallet/top-up" and opens billing with the fixed argument 104.
 */
fun NavActivity.handleTopUp(
    linkPath: String,
    query: HashMap<String, String>,
    navController: NavController,
    currentFragment: Fragment?,
): Boolean {
    val parts = linkPath.split("/")
    if (parts.size == 2 && parts[0] == "wallet" && parts[1] == "top-up") {
        pushFragmentFromLink(
            linkPath,
            navController,
            currentFragment,
            R.id.navigation_billing,
            ConsumableBillingFragmentArgs(104).toBundle()
        )
        return true
    }
    return false
}

private fun NavActivity.pushWithLinkPath(
    linkPath: String,
    queryKeyValueMap: HashMap<String, String>,
    outerNavController: NavController,
    currentFragment: Fragment?,
) {
    // Order matters: the first handler to return true ends routing, and a path that none claim
    // opens in the bridge web view.
    val handlers = listOf(
        NavActivity::handleLogOut,
        NavActivity::handleConfigPwaUrl,
        NavActivity::handleResultDemo,
        NavActivity::handlePushSettings,
        NavActivity::handleChat,
        NavActivity::handleTopUp,
    )
    // Handlers see the path with its query and anchor removed. For example,
    // "chat/12?mode=replace#top" is matched as "chat/12". The bridge arguments below still receive
    // the full linkPath.
    val urlParts = linkPath.split("?")
    val linkPathExceptQuery: String = urlParts[0]
    val linkPathExceptQueryAndAnchor: String = linkPathExceptQuery.split("#")[0]
    for (handler in handlers) {
        if (handler(
                this,
                linkPathExceptQueryAndAnchor,
                queryKeyValueMap,
                outerNavController,
                currentFragment
            )
        ) {
            return
        }
    }

    // Identifies the requesting screen by the activity's and fragment's unique ids. It is null
    // when the current fragment is not a NavFragment.
    val refer = (currentFragment as? NavFragment)?.let {
        val activity = it.requireActivity() as NavActivity
        WebHostData.Refer(
            layerId = activity.activityVM.activityUniqueId,
            hopId = it.fragmentUniqueId
        )
    }

    // refer passed to the hosting BridgeWebActivity, if any
    val incomingRefer =
        (currentFragment?.requireActivity() as? BridgeWebActivity)
            ?.intent
            ?.getBundleExtra("NAV_START_DEST_ARGS")
            ?.let { bundle ->
            val args: BridgeWebViewFragmentArgs by ThreadSafeArgsLazy(BridgeWebViewFragmentArgs::class) { bundle }
            // Push and replace pass this on as layerRefer, while layer and modal use the fresh
            // refer for both fields.
            args.refer
        }

    when (queryKeyValueMap["mode"]) {
        "layer" -> {
            // A "startSide" layer only opens the drawer, and only when the activity is a
            // DrawerContainer. When currentFragment is null, it is null and the check fails.
            if (queryKeyValueMap["layerStyle"] == "startSide") {
                currentFragment?.requireActivity().let {
                    if (it is DrawerContainer) {
                        it.setDrawerState(true)
                    }
                }
            } else {
                // Layers need a fragment that can launch activities and own result request ids.
                // Otherwise nothing happens.
                if (currentFragment is ActivityLauncherContainer && currentFragment is FragmentResultRequestIdOwner) {
                    val nextHostKey =
                        (currentFragment.requireActivity() as? BridgeBaseUrlContainer)?.bridgeBaseUrl
                    // "media" layers scale in and out; all other layers slide vertically.
                    val animOptions = if (queryKeyValueMap["layerStyle"] == "media") {
                        AnimOptions(
                            R.anim.anim_scale_up,
                            0,
                            0,
                            R.anim.anim_scale_down,
                        )
                    } else {
                        AnimOptions(
                            R.anim.v_slide_enter,
                            R.anim.v_slide_exit,
                            R.anim.v_slide_popenter,
                            R.anim.v_slide_popexit
                        )
                    }
                    currentFragment.launchActivityWithContract(
                        BridgeWebActivity.Adapter(
                            BridgeWebViewFragmentArgs(
                                path = linkPath,
                                mode = "layer",
                                refer = refer,
                                layerRefer = refer,
                            ).toBundle(),
                            nextHostKey,
                            animOptions,
                            (currentFragment.requireActivity() as? ActivityWithDepthOrder)?.depthOrder?.let {
                                it + 1
                            }
                        )
                    )
                }

            }
        }
        "modal" -> {
            (currentFragment as? NavFragment)?.apply {
                view?.let {
                    promptDialogFragment(
                        it,
                        BridgeWebViewPromptFragment::class,
                        null,
                        BridgeWebViewPromptFragmentArgs(path = linkPath,
                            refer = refer,
                            layerRefer = refer,).toBundle()
                    )
                }
            }
        }
        "replace" -> {
            // Replace swaps out the current destination instead of stacking on it.
            replaceFragmentFromLink(
                linkPath,
                outerNavController,
                currentFragment,
                R.id.navigation_bridge_webview,
                BridgeWebViewFragmentArgs(
                    path = linkPath,
                    refer = refer,
                    layerRefer = incomingRefer,
                ).toBundle()
            )
        }
        else -> {
            Timber.d("@_@ current = $currentFragment,")
            // This runs when mode is missing or has any value not matched above.
            pushFragmentFromLink(
                linkPath,
                outerNavController,
                currentFragment,
                R.id.navigation_bridge_webview,
                BridgeWebViewFragmentArgs(
                    path = linkPath,
                    refer = refer,
                    layerRefer = incomingRefer,
                ).toBundle()
            )
        }
    }
}

/**
 * Matches only "config-pwa-base-url". It returns true even when the current fragment is not a
 * NavFragment and nothing is done.
 */
fun NavActivity.handleConfigPwaUrl(
    linkPath: String,
    query: HashMap<String, String>,
    navController: NavController,
    currentFragment: Fragment?,
): Boolean {
    val parts = linkPath.split("/")
    if (parts.size == 1 && parts[0] == "config-pwa-base-url") {
        when (currentFragment) {
            is NavFragment -> {
                // "off=true" only clears the enabled flag; the stored URL is kept for later.
                if (query["off"] == "true") {
                    currentFragment.requireContext().getGlobalPrefStore()
                        .put(AppPrefKey.CUSTOM_BRIDGE_WEB_URL_ENABLED, false)
                    return true
                }
                val currentStoredBridgeUrl =
                    currentFragment.requireContext().getGlobalPrefStore().get(
                        AppPrefKey.CUSTOM_BRIDGE_WEB_URL,
                        null as String?,
                    )
                // A url in the link takes precedence over the stored one, and both may be null.
                val url = (query["url"] ?: currentStoredBridgeUrl)

                currentFragment.promptDialogFragment(
                    currentFragment.requireView(),
                    AddLinkFragment::class,
                    "add_link",
                    AddLinkFragmentArgs(null, url, true).toBundle(),
                    AddLinkFragment.RESULT_TYPE,
                ) { f, result: AddLinkFragment.Result ->
                    f.requireContext().getGlobalPrefStore()
                        .put(AppPrefKey.CUSTOM_BRIDGE_WEB_URL, result.link)
                    f.requireContext().getGlobalPrefStore()
                        .put(AppPrefKey.CUSTOM_BRIDGE_WEB_URL_ENABLED, true)
                }
            }
        }

        return true
    }
    return false
}

/**
 * Matches only the single segment "os-native-result-hook-demo".
 */
fun NavActivity.handleResultDemo(
    linkPath: String,
    query: HashMap<String, String>,
    navController: NavController,
    currentFragment: Fragment?,
): Boolean {
    val parts = linkPath.split("/")
    if (parts.size == 1 && parts[0] == "os-native-result-hook-demo") {
        pushFragmentFromLink(
            linkPath,
            navController,
            currentFragment,
            R.id.navigation_result_hook_demo
        )
        return true
    }
    return false
}

/**
 * Matches the single segment XCallbackPath and always returns true for it, even when no code is
 * delivered.
 */
fun NavActivity.handleTwitterCallback(
    linkPath: String,
    query: HashMap<String, String>,
    navController: NavController,
    currentFragment: Fragment?,
): Boolean {
    val parts = linkPath.split("/")
    if (parts.size == 1 && parts[0] == XCallbackPath) {
        Timber.d("@_@ x callback")
        // An error, a state other than the current attempt's, or a missing code, consumes the link
        // without broadcasting anything.
        if (query["error"] != null || query["state"] != authState) {
            return true
        }
        val code = query["code"] ?: return true
        (currentFragment as? NavFragment)?.apply {
            broadcaster.broadcast(ON_X_AUTH_CALLBACK, code)
            if (currentFragment is WebViewFragment) {
                performBack()
            }
        }
        return true
    }
    return false
}

/**
 * Returns true at once while logout continues in the activity's scope. The steps run in order:
 * clear the stored RTM model, log the client out, then clear the session. A failure skips the
 * remaining steps, and the spinner is ended in finally either way.
 */
fun NavActivity.handleLogOut(
    linkPath: String,
    query: HashMap<String, String>,
    navController: NavController,
    currentFragment: Fragment?,
): Boolean {
    val parts = linkPath.split("/")
    if (parts.size == 1 && parts[0] == "logout") {
        lifecycleScope.launch {
            val action = this@handleLogOut.showSpinner()
            try {
                this@handleLogOut.requireRtmVMStore().clearStoredRtmModel()
                val client = this@handleLogOut.requireClient()
                client.logOut()
                this@handleLogOut.requireSessionManager().clearSession()
            } catch (e: Exception) {
                this@handleLogOut.handleError(null, e)
            } finally {
                action.end()
            }
        }
        return true
    }
    return false
}


/**
 * Does nothing when the controller has no current destination. Popping that destination
 * inclusively makes the new screen take its place in the back stack.
 */
private fun Context.replaceFragmentFromLink(
    destinationLink: String,
    navController: NavController,
    sourceFragment: Fragment?,
    destinationId: Int,
    args: Bundle? = null,
) {

    navController.currentDestination?.id?.let {
        // pop the current destination so the new one replaces it
        val slideOptions = NavOptions.Builder().setPopUpTo(it, true).build()
        val actions = listOf(LinkActionRecord(destinationLink))
        val passedArgs = args ?: Bundle()
        // Writes into the caller's bundle when one is given, adding the link record under
        // "navigation.actionflow".
        passedArgs.putParcelableArrayList(
            "navigation.actionflow",
            ArrayList(listOf(LinkActionRecord(destinationLink)))
        )
        doNavToFragment(
            this,
            navController,
            sourceFragment,
            actions,
            destinationId,
            slideOptions,
            passedArgs,
            null,
            null
        )
    }
}

/**
 * Stacks the destination with a horizontal slide, recording the link both as the action list and
 * in the arguments.
 */
private fun Context.pushFragmentFromLink(
    destinationLink: String,
    navController: NavController,
    sourceFragment: Fragment?,
    destinationId: Int,
    args: Bundle? = null,
) {
    val actions = listOf(LinkActionRecord(destinationLink))
    val slideOptions = NavOptions.Builder().setHorizontalSlide().build()
    val passedArgs = args ?: Bundle()
    passedArgs.putParcelableArrayList(
        "navigation.actionflow",
        ArrayList(listOf(LinkActionRecord(destinationLink)))
    )
    doNavToFragment(
        this,
        navController,
        sourceFragment,
        actions,
        destinationId,
        slideOptions,
        passedArgs,
        null,
        null
    )
}

/**
 * Same as pushFragmentFromLink but with a vertical slide.
 */
private fun Context.presentFragmentFromLink(
    destinationLink: String,
    navController: NavController,
    sourceFragment: Fragment?,
    destinationId: Int,
    args: Bundle? = null,
) {
    val actions = listOf(LinkActionRecord(destinationLink))
    val slideOptions = NavOptions.Builder().setVerticalSlide().build()
    val passedArgs = args ?: Bundle()
    passedArgs.putParcelableArrayList(
        "navigation.actionflow",
        ArrayList(listOf(LinkActionRecord(destinationLink)))
    )
    doNavToFragment(
        this,
        navController,
        sourceFragment,
        actions,
        destinationId,
        slideOptions,
        passedArgs,
        null,
        null
    )
}
val ShareLinkPrefixes = listOf("/s/", "/u/", "/t/", "/@")

/**
 * Appends without checking for an existing anchor. For example, "a#x".appendAnchor("b") gives
 * "a#x#b".
 */
fun String.appendAnchor(anchor: String): String {
    return "${this}#$anchor"
}

/**
 * A link is internal only when both its host and its path qualify.
 */
fun isInternalLink(uri: Uri): Boolean =
    isInternalHost(uri.host) && isShareLink(uri)

/**
 * Accepts the exact host or any subdomain. The leading dot in the suffix rejects hosts such as
 * "otherexampleapp.example".
 */
fun isInternalHost(host: String?): Boolean =
    host != null && (host == "exampleapp.example" || host.endsWith(".exampleapp.example"))

/**
 * A URI with no path is not a share link.
 */
fun isShareLink(uri: Uri): Boolean =
    ShareLinkPrefixes.any { uri.path?.startsWith(it) ?: false }

/**
 * The arguments are inserted exactly as given; this function does no encoding.
 */
fun safeVisitUrl(url: String, oid: String, oType: String): String {
    return "https://exampleapp.example/verify-link?link=$url&oid=$oid&otype=$oType"
}
