/*
 * Starts Google sign-in for a result once a revoke-access task finishes, whether or not it failed.
 * It logs any task exception and takes the current activity's leaf fragment. It then walks up the
 * parent chain to the nearest NavFragment and launches the sign-in intent with the given request
 * code on that fragment's lifecycle scope. If there is no current activity, leaf fragment or
 * NavFragment ancestor, nothing is launched.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.leafFragment
import com.zenlevo.mercury.ui.app.ActivityFinder
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import timber.log.Timber

class RevokeAccessCompleteListener<TResult : Any?> constructor(
    private val googleSignInClient: GoogleSignInClient,
    private val requestCode: Int
) : OnCompleteListener<TResult?> {
    override fun onComplete(task: Task<TResult?>) {
        Timber.d("revokeAccess task exception ${task.exception}")
        ActivityFinder.globalActivityFinderAvoidUsingIt?.currentActivity?.let { activity ->
            activity.leafFragment?.let { fragment ->
                // Walk up to the nearest NavFragment ancestor, if any.
                (if (fragment is NavFragment) {
                    fragment
                } else {
                    // The loop ends with pfrag holding either the first NavFragment ancestor or
                    // null once the top of the parent chain is passed.
                    var pfrag: Fragment? = fragment.parentFragment
                    while (true) {
                        if (pfrag == null) break
                        else if (pfrag is NavFragment) break
                        else pfrag = pfrag.parentFragment
                    }
                    pfrag
                })?.let { currentFragment ->
                    currentFragment.lifecycleScope.launch {
                        currentFragment.startActivityForResult(
                            googleSignInClient.signInIntent,
                            requestCode
                        )
                    }
                }
            }
        }
    }
}
