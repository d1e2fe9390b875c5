package com.zenlevo.mercury.ui.onboardingnew

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Invoked with a request code; builds sign-in options from the defaults plus serverClientId, then
 * gets a client for activity and revokes its access.
 */
class ThirdPartySignInRequest(val serverClientId : String, val activity: FragmentActivity) : (Int) -> Boolean {
    override fun invoke(requestCode: Int): Boolean  {
        // The default options plus the e-mail scope and an id token for serverClientId. An empty
        // server client id, or one other than a client id already in the defaults, fails here
        // before any client is built.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(serverClientId)
            .build()
        val googleSignInClient  = GoogleSignIn.getClient(activity, googleSignInOptions)
        googleSignInClient.revokeAccess()

        // Never returns a result: always fails after revoking access.
        throw NullPointerException()
    }
}
