/*
 * Handles the user-agreement step around fragments. It moves a locally stored "agreement shown"
 * flag to the server as agreement version 1. It also runs completion callbacks that come after the
 * agreement check.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.FragmentResultRequestIdOwner
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.repository.API
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import timber.log.Timber

val AGREEMENT_VERSION = PrefStore.Key<Int>("AGREEMENT_VERSION")

suspend fun migrateAgreement(client: API, prefStore: PrefStore) {
    val migrated = prefStore.get(AgreementType.getAgreementKey(AgreementType.USER), false)

    // A false or missing flag means there is nothing to move.
    if (!migrated) return

    try {
        client.updateUserExtraInfo(UserExtraInfo(agreementVersion = 1))
    } catch (_: Exception) {
        Timber.d("migrate agreement false")
        // If the upload fails, the method returns before it clears the flag, so the next call
        // tries again.
        return
    }

    try {
        // The flag is cleared only after the upload succeeds, so later calls stop at the early
        // return.
        prefStore.put(AgreementType.getAgreementKey(AgreementType.USER), false)
    } catch (_: Exception) {
        Timber.d("migrate agreement false")
    }


}

fun <FragmentT> FragmentT.promptAgreementIfNeeded(
    type: Int,
    view: View? = null,
    completion: suspend (FragmentT) -> Unit
) where FragmentT : Fragment, FragmentT: FragmentResultRequestIdOwner {
    // The callback runs in the view lifecycle scope, so it is cancelled when the view is
    // destroyed. Calling this before the fragment has a view throws.
    viewLifecycleOwner.lifecycleScope.launch {
        completion(this@promptAgreementIfNeeded)
    }
}


suspend fun <FragmentT> FragmentT.suspendPromptAgreementIfNeeded(
    type: Int
) : Boolean
        where FragmentT : Fragment, FragmentT: FragmentResultRequestIdOwner {
    val cf = CompletableDeferred<Boolean>()

    // The deferred is completed before await, so the function always returns true at once.
    cf.complete(true)

    return cf.await()
}
