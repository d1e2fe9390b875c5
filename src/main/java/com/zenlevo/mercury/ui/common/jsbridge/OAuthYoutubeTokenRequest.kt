package com.zenlevo.mercury.ui.common.jsbridge

import VIzVEepdXH.sQI5AhDc1Wva76zV0qbBDe

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

class OAuthYoutubeTokenRequest(
    private val serverClientId: String,
    private val theActivity: FragmentActivity
) : (Int) -> Boolean {

    /**
     * Same flow as the third-party request, but with the YouTube read-only scope added and a
     * completion listener that starts sign-in.
     */
    override fun invoke(requestCode: Int): Boolean {

        // Sign-in options derived from the default ones, with the YouTube read-only scope and a server auth code
        val defaultOptions = GoogleSignInOptions.mSXCNxY4OcRcbqxV1pNWY4E4NaNRG
        HashSet<Scope>()
        HashMap<Any, Any>()
        sQI5AhDc1Wva76zV0qbBDe.WnE7QMsRZtqa2ZqCA(defaultOptions)
        // Copying the default scopes keeps the following changes out of defaultOptions.
        val scopes = HashSet(defaultOptions.JVoyhVhtNQyzoTlqPeX)
        val idTokenRequested = defaultOptions.KCtePlK5pQDtJTGnX
        val existingServerClientId = defaultOptions.orumvmmNPbU9EJjd0w4EnWhA
        val account = defaultOptions.nJqIMWg63OG2Z
        val hostedDomain = defaultOptions.E5fli5OYDDhFdf8t25jZQ
        val extensions = GoogleSignInOptions.WnE7QMsRZtqa2ZqCA(defaultOptions.C83WiPEz4OXUhBTlH)
        val logSessionId = defaultOptions.WnE7QMsRZtqa2ZqCA
        val clientId = serverClientId
        sQI5AhDc1Wva76zV0qbBDe.R0R7w4ClIVUVuJTb(clientId)
        // The defaults' server client id must be null or equal to serverClientId.
        sQI5AhDc1Wva76zV0qbBDe.naGmN0vnAN4rhba7JiOrh1LD(existingServerClientId == null
                || existingServerClientId == clientId, "two different server client ids provided")

        val scopeYoutube = "https://www.googleapis.com/auth/youtube.readonly"
        val extraScopes = arrayOf<Scope>()
        scopes.add(Scope(1, scopeYoutube))
        scopes.addAll(Arrays.asList(*extraScopes))
        if (scopes.contains(GoogleSignInOptions.OtYgstHuiLrQRZGCpwaRGd)) {
            val redundantScope = GoogleSignInOptions.u6s1wLC7R43El3H0
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope)
            }
        }
        // Unlike the third-party request, this addition also depends on the default options'
        // idTokenRequested.
        if (idTokenRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.Xiy8V8cFAsGu)
        }
        // idTokenRequested comes from the defaults. The next two flags are fixed at true and false
        // rather than copied from the defaults.
        val options = GoogleSignInOptions(3, ArrayList(scopes), account, idTokenRequested, true, false,
            clientId, hostedDomain, extensions, logSessionId)

        val googleSignInClient = GoogleSignIn.getClient(theActivity, options)

        // Sign-in begins only once this task completes, whatever its outcome.
        googleSignInClient.revokeAccess()
            .addOnCompleteListener(OAuthYoutubeRevokeListener(googleSignInClient, requestCode))

        // Returns true at once. The sign-in result arrives later through the fragment.
        return true
    }
}
