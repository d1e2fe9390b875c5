/*
 * Loading dialog that spins a progress indicator while it waits for one of two broadcasts. An auth
 * error is shown as a HUD message. An auth callback's payload is set as a fragment result under
 * RESULT_TYPE. Any of these, or the cancel button, closes the dialog through performBack, and only
 * the callback path leaves a result behind.
 */
package com.zenlevo.mercury.ui.onboarding

import android.os.Bundle
import android.view.View
import com.zenlevo.hermes.nav.StringResult
import com.zenlevo.hermes.nav.listenToBroadcast
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.hermes.view.ProgressTextButton
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.hermes.utils.viewBinding
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.DialogAuthLoadingBinding
import com.zenlevo.mercury.ui.common.infoHud
import com.zenlevo.mercurystyle.fragment.MercuryPromptFragment

class AuthIntermediateDialog : MercuryPromptFragment(
    R.layout.dialog_auth_loading
) {
    private val binding by viewBinding(DialogAuthLoadingBinding::bind)

    // Shows the auth error and closes the dialog
    val errorListener = listenToBroadcast(ON_AUTH_ERROR) { error ->
        infoHud(error)
        performBack()
    }

    // Passes the auth callback on as the fragment result and closes the dialog
    val eventListener = listenToBroadcast(ON_X_AUTH_CALLBACK) { url ->
        setFragmentResult(RESULT_TYPE, StringResult(url))
        performBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressCircular.showProgress(true)

        binding.cancelButton.setOnClick {
            performBack()
        }
    }

    companion object {
        const val TAG = "AuthIntermediateDialog"

        /**
         * Key passed to setFragmentResult, so a caller that reads the URL must use this same
         * token.
         */
        val RESULT_TYPE = object : TypeToken<StringResult>() {}
    }
}
