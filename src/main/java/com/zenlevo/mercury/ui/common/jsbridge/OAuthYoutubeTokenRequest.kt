/*
 * Builds a Google sign-in client that asks for read-only YouTube access and a server auth code for
 * the server client ID. It revokes any earlier grant and leaves starting the sign-in to
 * OAuthYoutubeRevokeListener once revoking ends.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

class OAuthYoutubeTokenRequest(
    private val serverClientId: String,
    private val theActivity: FragmentActivity
) : (Int) -> Boolean {

    override fun invoke(requestCode: Int): Boolean {

        // Sign-in options derived from the default ones, with the YouTube read-only scope and a server auth code
        val scopeYoutube = "https://www.googleapis.com/auth/youtube.readonly"
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(serverClientId)
            .requestScopes(Scope(scopeYoutube))
            .build()

        val googleSignInClient = GoogleSignIn.getClient(theActivity, options)

        googleSignInClient.revokeAccess()
            .addOnCompleteListener(OAuthYoutubeRevokeListener(googleSignInClient, requestCode))

        // True is returned as soon as the revoke has been requested, and the sign-in outcome
        // arrives later as an activity result.
        return true
    }
}
