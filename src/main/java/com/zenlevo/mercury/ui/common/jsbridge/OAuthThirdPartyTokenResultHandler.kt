/*
 * Turns the result of a Google sign-in activity into an ON_OAUTH_DONE event carrying the auth
 * type, ID token and email, broadcast through the fragment's broadcaster. Every other path (no
 * result data, no ID token, or any exception while reading the account) only hides the optional
 * button's progress indicator, so the button stops spinning and no event is sent.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.Fragment


import com.zenlevo.hermes.nav.ActivityResult
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.view.ProgressTextButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import timber.log.Timber


class OAuthThirdPartyTokenResultHandler(private val button: ProgressTextButton?, private val authType: Int) {
    suspend operator fun invoke(fragment: Fragment, activityResult: ActivityResult) {
        Timber.d("activityResult.data ${activityResult.data}")

        if (activityResult.data != null) {
            try {
                val task = GoogleSignIn
                    .getSignedInAccountFromIntent(activityResult.data)

                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch below absorbs it.
                val account = task.getResult(ApiException::class.java)
                val token = account?.idToken

                if (token != null) {
                    val email = account.email

                    (fragment as NavFragment).broadcaster.broadcast(EventKey("ON_OAUTH_DONE"), mapOf(
                        "authType" to authType, "token" to token, "email" to email
                    ))
                }
                else {
                    button?.hideProgress()
                }
            }
            catch (ex: Exception) {
                button?.hideProgress()
            }
        }
        else {
            button?.hideProgress()
        }
    }
}
