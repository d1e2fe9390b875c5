/*
 * Turns Android activity launches into results that come back to the caller, in two ways. The
 * suspend functions take a fresh request code from the shared counter, store a CompletableDeferred
 * under it, and suspend until something else completes it. The contract path uses a fixed pool of
 * launchers for each fragment. A launch claims a free slot by storing its adapter, and that slot's
 * callback pops the adapter to deliver the result, which frees the slot.
 */
package com.zenlevo.hermes.nav

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CompletableDeferred

const val ARGS_RESULT_TARGET_ID_KEY = "ARGS_RESULT_TARGET_ID_KEY"
const val ARGS_RESULT_TASK_ID_KEY = "ARGS_RESULT_TASK_ID_KEY"
const val SAVED_RESULT_REQUEST_ID_KEY = "SAVED_RESULT_REQUEST_ID_KEY"

/**
 * A single top-level instance, so every caller shares one request-code counter and one set of
 * maps.
 */
val requestCodeViewModel = RequestCodeViewModel()

/** launch Activity with only requestCode
 * used in  common Activity invoking
 * */
suspend fun launchActivity(start: (Int) -> Boolean): ActivityResultByFragment {
    val result = CompletableDeferred<ActivityResultByFragment>()
    // Post-increment: if currentCode is 5, this call uses 5 and the next call gets 6.
    val requestCode = requestCodeViewModel.currentCode++
    requestCodeViewModel.resultByCode[requestCode] = result
    // A false return from start fails the deferred, so await throws instead of suspending forever.
    if (!start(requestCode)) {
        result.completeExceptionally(IllegalStateException("Unknown errors."))
    }
    return result.await()
}

/** launch Activity with only requestCode
 * used in  common Activity invoking
 * */
suspend fun launchActivityFromActivity(start: (Int) -> Boolean): ActivityResultByActivity {
    val result = CompletableDeferred<ActivityResultByActivity>()
    val requestCode = requestCodeViewModel.currentCode++
    requestCodeViewModel.activityResultByCode[requestCode] = result
    if (!start(requestCode)) {
        result.completeExceptionally(IllegalStateException("Unknown errors."))
    }
    return result.await()
}

fun <T> T.launchActivityWithContract(
    adapter: ActivityResultContractAdapter
) where T : ActivityLauncherContainer, T : FragmentResultRequestIdOwner {
    // Launcher slots that have no adapter registered yet
    val list = activityLaunchers.indices - requestCodeViewModel.getAllAdapterIndices(fragmentUniqueId)
    // Throws when every slot already holds an adapter, meaning as many launches as launchers are
    // pending.
    val requestCode = requireNotNull(list.firstOrNull()) {
        val launchers = activityLaunchers.indices
        val register = requestCodeViewModel.currentRegister(fragmentUniqueId)
        "launchers: $launchers register: $register"
    }
    // Stored before launching so the slot's callback can find and pop it.
    requestCodeViewModel.setAdapter(
        fragmentUniqueId, requestCode, adapter
    )
    activityLaunchers[requestCode].launch(adapter)
}

internal fun <T> T.registerActivityResultTrampoline(requestCode: Int): ActivityResultLauncher<ActivityResultContractAdapter>
        where T : Fragment, T : FragmentResultRequestIdOwner {
    return registerForActivityResult(
        ActivityResultContractTrampoline()
    ) { result ->
        requestCodeViewModel.popAdapter(
            fragmentUniqueId, requestCode
        )?.handleResult(
            resultCode = result.first,
            data = result.second,
            fragment = this
        )
    }
}

/**
 * Must run while the fragment is being created, as registerForActivityResult requires; each slot
 * index doubles as its request code.
 */
internal fun <T> T.registerActivityLaunchers(maxSize: Int) where T : Fragment, T : FragmentResultRequestIdOwner = (0 until maxSize).map { register ->
    registerActivityResultTrampoline(register)
}

inline fun <reified T, reified I, reified O> T.launchActivityWithContract(
    contract: ActivityResultContract<I, O>, input: I, noinline receiver: Fragment.(O) -> Unit
) where T : ActivityLauncherContainer, T : FragmentResultRequestIdOwner = launchActivityWithContract(
    adapter = ActivityResultContractAdapter.Wrap(
        contract, input, receiver
    )
)
