package com.zenlevo.mercury.ui.onboardingnew

import timber.log.Timber
import androidx.fragment.app.Fragment
import com.zenlevo.hermes.nav.ActivityResult
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.view.showSpinner

/**
 * getString needs the fragment attached to a context; called while detached it throws
 * IllegalStateException before anything is logged.
 */
fun <FragmentT : Fragment> FragmentT.requestThirdPartyToken(
    button: ProgressTextButton?,
    onSuccess: suspend (Fragment, String, String?) -> Unit,
    onFailure: suspend (Fragment, ActivityResult) -> Unit
) {
    val serverClientId = getString(R.string.default_web_client_id)
    Timber.d("serverClientId $serverClientId")
    // Fails with a NullPointerException whenever the fragment is attached to an activity.
    if (activity != null) {
        throw NullPointerException()
    }
}

/**
 * The same lookup rule applies here, and the spinner is shown only when an activity is attached.
 */
fun <FragmentT : Fragment> FragmentT.requestYoutubeToken(
    button: ProgressTextButton?,
    onSuccess: suspend (Fragment, String, String?) -> Unit,
    onFailure: suspend (Fragment, ActivityResult) -> Unit
) {
    val serverClientId = getString(R.string.default_web_client_id)
    Timber.d("serverClientId $serverClientId")
    // Shows the spinner, then fails with a NullPointerException whenever the fragment is attached to an activity.
    if (activity != null) {
        showSpinner()
        throw NullPointerException()
    }
}
