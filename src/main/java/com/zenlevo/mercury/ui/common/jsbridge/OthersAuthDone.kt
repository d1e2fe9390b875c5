/*
 * Relays a finished sign-in to listeners by broadcasting ON_OAUTH_DONE through the fragment's
 * broadcaster, carrying the auth type, the received code under the key token, and the URI from
 * getOthersCallback.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.core.os.bundleOf
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.onboarding.getOthersCallback
import com.zenlevo.mercury.ui.onboarding.getXAuthCallback
import timber.log.Timber

fun othersAuthDone(
    authType: Int,
    fragment: NavFragment,
    code: String
) {
    Timber.d("@_@ uri = ${getXAuthCallback()}")
    fragment
        .broadcaster
        .broadcast(
            EventKey("ON_OAUTH_DONE"),
            bundleOf(
                    "authType" to authType,
                    "token" to code,
                    "uri" to getOthersCallback()
                )
        )
}
