/*
 * Opens the client's sign-in screen from the given fragment, so the result is delivered to that
 * fragment under requestCode.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.api.signin.GoogleSignInClient

class OAuthYoutubeSignInStarter(private val fragment: Fragment, private val googleSignInClient: GoogleSignInClient, private val requestCode: Int) {
    suspend operator fun invoke() {
        fragment.startActivityForResult(googleSignInClient.signInIntent, requestCode)
    }
}
