/*
 * Turns the result of a Google sign-in that asked for YouTube access into a call to onSuccess with
 * the server auth code and e-mail; a missing intent, a missing code or any failure only hides the
 * button's progress.
 */
package com.zenlevo.mercury.ui.onboardingnew

import timber.log.Timber
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActivityResult
import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.view.ProgressTextButton
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.auth.api.signin.GoogleSignIn

 class YoutubeResultHandler(val spinner: DelayableAction,val onSuccess: suspend (Fragment, String, String?) -> Unit, val button: ProgressTextButton?)  : suspend (Fragment, ActivityResult) -> Unit {
    override suspend fun invoke(fragment: Fragment, activityResult: ActivityResult) {
        // Ended before any check, so the spinner stops on every path below.
        spinner.end()
        Timber.d("activityResult.data ${activityResult.data}")
        if (activityResult.data == null) {
            button?.hideProgress()
        } else {
            try {
                val signInResultFromIntent: Task<GoogleSignInAccount> =
                    GoogleSignIn.getSignedInAccountFromIntent(activityResult.data)
                // getResult rethrows a failed task's error as ApiException, caught below like any
                // other exception.
                val googleSignInAccount: GoogleSignInAccount =
                    signInResultFromIntent.getResult(ApiException::class.java)

                // Retrieve the Auth Code from the object
                val authCode: String? = googleSignInAccount.serverAuthCode
                // The server auth code is only set when the sign-in options requested one; the
                // e-mail may be null.
                if (authCode != null) {
                    onSuccess(fragment, authCode, googleSignInAccount.email)
                } else {
                    // No auth code: stop showing progress
                   button?.hideProgress()
                }
            } catch (e: Exception) {
                button?.hideProgress()
            }
        }
    }
}
