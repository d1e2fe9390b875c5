package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

class OAuthThirdPartyTokenRequest(
    private val serverClientId: String,
    private val theActivity: FragmentActivity
) : (Int) -> Boolean {

    override fun invoke(requestCode: Int): Boolean {

        // Sign-in options derived from the default ones, with an extra scope and an ID token for the server client
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(serverClientId)
            .build()

        val googleSignInClient = GoogleSignIn.getClient(theActivity, options)

        // The flow goes on in the listener once this task completes. requestCode travels with the
        // client.
        googleSignInClient.revokeAccess()
            .addOnCompleteListener(RevokeAccessCompleteListener(googleSignInClient, requestCode))

        // Returns true at once, before any sign-in result exists.
        return true
    }

}
