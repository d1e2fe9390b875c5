/*
 * Suspending callback that opens the Google sign-in screen from the given fragment, so the outcome
 * returns to that fragment's activity-result handling tagged with requestCode.
 */
package com.zenlevo.mercury.ui.onboardingnew

import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import kotlinx.coroutines.CoroutineScope

class ThirdPartyStartSignIn(val fragment: Fragment, val googleSignInClient : GoogleSignInClient, val requestCode : Int) : suspend (CoroutineScope) -> Unit  {
    override suspend fun invoke(scope: CoroutineScope) {

        fragment.startActivityForResult(googleSignInClient.getSignInIntent(),requestCode)

    }
}
