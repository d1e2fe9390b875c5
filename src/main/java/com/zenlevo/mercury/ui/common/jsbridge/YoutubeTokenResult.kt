/*
 * Handles the activity result of a Google sign-in by stopping the spinner, reading the signed-in
 * account, and broadcasting its server auth code and email as ON_OAUTH_DONE with the YouTube
 * callback URI. Every path that yields no code hides the button's progress instead.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import com.zenlevo.hermes.nav.ActivityResult
import com.zenlevo.hermes.nav.EventKey
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.utils.DelayableAction
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.ui.onboarding.getYoutubeCallBack
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

fun youtubeTokenResult(
    spinner: DelayableAction,
    button: ProgressTextButton?,
    authType: Int,
    fragment: Fragment,
    result: ActivityResult
) {
    // The spinner ends before the result is inspected, so it stops on success and failure alike.
    spinner.end()
    Timber.d("activityResult.data ${result.data}")

    result
        .data
        ?.let { data: Intent ->
            try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                // getResult throws ApiException when sign-in failed or was cancelled, and the
                // catch below then hides the progress.
                val account = task.getResult(ApiException::class.java)

                // A null serverAuthCode skips the broadcast and falls through to hiding the
                // progress.
                account.serverAuthCode?.let { token: String? ->
                    val email: String? = account.email
                    (fragment as NavFragment)
                        .broadcaster
                        .broadcast(
                            EventKey("ON_OAUTH_DONE"),
                            bundleOf(
                                    "authType" to authType,
                                    "token" to token,
                                    "email" to email,
                                    "uri" to getYoutubeCallBack()
                                )
                        )
                } ?: button?.hideProgress()
            } catch (e: Exception) {
                // This also catches the ClassCastException thrown when the fragment is not a
                // NavFragment.
                button?.hideProgress()
            }
        } ?: button?.hideProgress()
}
