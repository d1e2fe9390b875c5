/*
 * Broadcasts ON_OAUTH_DONE through the fragment's broadcaster, sending the code under the key
 * token with the auth type and the URI from getXAuthCallback, in the same bundle shape
 * othersAuthDone uses.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.core.os.bundleOf
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.onboarding.getXAuthCallback

fun xAuthDone(
    authType: Int,
    fragment: NavFragment,
    code: String
) {
    fragment
        .broadcaster
        .broadcast(
            EventKey("ON_OAUTH_DONE"),
            bundleOf(
                    "authType" to authType,
                    "token" to code,
                    "uri" to getXAuthCallback()
                )
        )
}
