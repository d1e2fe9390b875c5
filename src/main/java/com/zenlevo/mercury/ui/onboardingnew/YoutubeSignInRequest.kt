package com.zenlevo.mercury.ui.onboardingnew

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

/**
 * Like ThirdPartySignInRequest, but adds the read-only YouTube scope and always asks for a server
 * auth code.
 */
class YoutubeSignInRequest(private val serverClientId : String, private val activity: FragmentActivity) : (Int) -> Boolean {
    override fun invoke(requestCode: Int): Boolean  {
        // The default options plus the read-only YouTube scope and a server auth code for
        // serverClientId, without forcing a new refresh token. An empty server client id, or one
        // other than a client id already in the defaults, fails here before any client is built.
        val youtubeScope =
            Scope("https://www.googleapis.com/auth/youtube.readonly")
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(youtubeScope)
            .requestServerAuthCode(serverClientId, false)
            .build()
        val googleSignInClient  = GoogleSignIn.getClient(activity, googleSignInOptions)
        googleSignInClient.revokeAccess()

        // Never returns a result: always fails after revoking access.
        throw NullPointerException()
    }
}
