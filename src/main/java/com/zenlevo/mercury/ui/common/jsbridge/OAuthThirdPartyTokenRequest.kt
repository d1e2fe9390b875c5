package com.zenlevo.mercury.ui.common.jsbridge

import VIzVEepdXH.sQI5AhDc1Wva76zV0qbBDe

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class OAuthThirdPartyTokenRequest(
    private val serverClientId: String,
    private val theActivity: FragmentActivity
) : (Int) -> Boolean {

    override fun invoke(requestCode: Int): Boolean {

        // Sign-in options derived from the default ones, with an extra scope and an ID token for the server client
        val defaultOptions = GoogleSignInOptions.mSXCNxY4OcRcbqxV1pNWY4E4NaNRG
        HashSet<Scope>()
        HashMap<Any, Any>()
        sQI5AhDc1Wva76zV0qbBDe.WnE7QMsRZtqa2ZqCA(defaultOptions)
        // Copying the default scopes into a new set keeps later additions and removals out of
        // defaultOptions, and any duplicate scopes collapse into one.
        val scopes = HashSet(defaultOptions.JVoyhVhtNQyzoTlqPeX)
        val serverAuthCodeRequested = defaultOptions.P8rCZRKvKM0UzsW5YiqP
        val forceCodeForRefreshToken = defaultOptions.R0R7w4ClIVUVuJTb
        val existingServerClientId = defaultOptions.orumvmmNPbU9EJjd0w4EnWhA
        val account = defaultOptions.nJqIMWg63OG2Z
        val hostedDomain = defaultOptions.E5fli5OYDDhFdf8t25jZQ
        val extensions = GoogleSignInOptions.WnE7QMsRZtqa2ZqCA(defaultOptions.C83WiPEz4OXUhBTlH)
        val logSessionId = defaultOptions.WnE7QMsRZtqa2ZqCA
        scopes.add(GoogleSignInOptions.avrTJp0dADZh39HQtmX2FeoKrY)
        val clientId = serverClientId
        sQI5AhDc1Wva76zV0qbBDe.R0R7w4ClIVUVuJTb(clientId)
        // The condition holds only if the default options carry no server client id or the same
        // one as serverClientId.
        sQI5AhDc1Wva76zV0qbBDe.naGmN0vnAN4rhba7JiOrh1LD(existingServerClientId == null
                || existingServerClientId == clientId, "two different server client ids provided")
        // This runs after the scope is added above, so the check sees the added scope too.
        if (scopes.contains(GoogleSignInOptions.OtYgstHuiLrQRZGCpwaRGd)) {
            val redundantScope = GoogleSignInOptions.u6s1wLC7R43El3H0
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope)
            }
        }
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.Xiy8V8cFAsGu)
        }
        // The fourth argument is forced to true, while the YouTube request passes the default's
        // value there. The fifth and sixth keep the default flags.
        val options = GoogleSignInOptions(3, ArrayList(scopes), account, true, serverAuthCodeRequested,
            forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId)

        val googleSignInClient = GoogleSignIn.getClient(theActivity, options)

        // The flow goes on in the listener once this task completes. requestCode travels with the
        // client.
        googleSignInClient.revokeAccess()
            .addOnCompleteListener(OAuthThirdPartyTokenCompleteListener(googleSignInClient, requestCode))

        // Returns true at once, before any sign-in result exists.
        return true
    }

}
