/*
 * Starts sign-in with X and other vendors by building authorization URLs that carry a shared
 * per-attempt state, opening them in the browser or the in-app web view, and then showing an
 * intermediate dialog. The dialog's string result goes to the caller's suspend callback. authState
 * must be regenerated before any URL is built, because every URL reads it.
 */
package com.zenlevo.mercury.ui.onboarding

import timber.log.Timber
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.navPresentFragment
import com.zenlevo.hermes.nav.promptDialogFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.view.WebViewFragmentArgs
import com.zenlevo.mercury.ui.common.openWebPage
import kotlinx.coroutines.launch
import java.util.UUID

val ON_X_AUTH_CALLBACK = EventKey<String>("ON_X_AUTH_CALLBACK")
val ON_AUTH_ERROR = EventKey<String>("ON_AUTH_ERROR")

// A fresh random state for each third-party sign-in attempt; a callback carrying another one is
// refused.
var authState = UUID.randomUUID().toString()
    private set

fun <T : NavFragment> T.authWithTwitter(
    sender: View,
    onObtainTwitterCode: suspend (T, String) -> Unit
) {

    // Reset first so both getXAuthUrl calls below embed the same new state.
    authState = UUID.randomUUID().toString()
    Timber.d("@_@ twitter url = ${getXAuthUrl()}")
    openWebPage(getXAuthUrl())

    // The launch ties the suspend callback to the view lifecycle of the fragment the dialog
    // returns, so it is cancelled if that view is destroyed.
    promptDialogFragment(sender, AuthIntermediateDialog::class, "AuthIntermediateDialog", null, AuthIntermediateDialog.RESULT_TYPE) { fragment, result ->
        // Handle dialog result
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            onObtainTwitterCode(fragment, result.value)
        }
    }
}

fun <T : NavFragment> T.authWithThirdParty(
    sender: View,
    vendor: Int,
    onObtainTwitterCode: suspend (T, String) -> Unit
) {
    authState = UUID.randomUUID().toString()
    // An unknown vendor throws here, before any page opens or dialog shows.
    Timber.d("@_@ vendor = ${getAuthUrl(vendor)}")
    val authUrl = getAuthUrl(vendor)

    // Instagram is authorized inside the in-app web view
    if (vendor == 14) {
        requireView().navPresentFragment(
            R.id.navigation_webview,
            WebViewFragmentArgs(authUrl).toBundle()
        )
    } else {
        openWebPage(authUrl)
    }

    promptDialogFragment(sender, AuthIntermediateDialog::class, "AuthIntermediateDialog", null, AuthIntermediateDialog.RESULT_TYPE) { fragment, result ->
        // Handle dialog result
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            onObtainTwitterCode(fragment, result.value)
        }
    }
}

/**
 * TikTok and Instagram redirect to getOthersCallback, while X uses its own custom-scheme callback;
 * every URL embeds the current authState.
 */
fun getAuthUrl(vendorType: Int): String {
    val clientKey = "YOUR_TIKTOK_CLIENT_KEY"
    return when (vendorType) {
        // TikTok
        13 ->
            return "https://www.tiktok.com/v2/auth/authorize?client_key=${clientKey}&response_type=code&scope=user.info.basic,user.info.profile&redirect_uri=${getOthersCallback()}&state=${authState}"

        // Instagram
        14 -> {
            val instagramClientId = "YOUR_INSTAGRAM_CLIENT_ID"
            return "https://www.instagram.com/oauth/authorize?enable_fb_login=0&force_authentication=1&client_id=${instagramClientId}&redirect_uri=${getOthersCallback()}&response_type=code&scope=instagram_business_basic&state=${authState}"
        }

        // X
        10 -> return getXAuthUrl()
        else -> throw Exception("Invalid vendor type")
    }
}

fun getXAuthCallback(): String {
    return "sampleapp://$XCallbackPath"
}

fun getYoutubeCallBack(): String {
    return "sampleapp"
}

fun getXAuthUrl(): String {
    return "https://x.com/i/oauth2/authorize?response_type=code&client_id=YOUR_X_CLIENT_ID&redirect_uri=${getXAuthCallback()}&scope=tweet.read+users.read&state=${authState}&code_challenge=challenge&code_challenge_method=plain"
}

fun getOthersCallback(): String {
    return "https://auth.example/auth-callback"
}

/**
 * Serves both as the host of the X redirect URI and as the value isTwitterCallback matches.
 */
val XCallbackPath = "x-auth-callback"

fun Uri.isTwitterCallback(): Boolean {
    return host == XCallbackPath
}
