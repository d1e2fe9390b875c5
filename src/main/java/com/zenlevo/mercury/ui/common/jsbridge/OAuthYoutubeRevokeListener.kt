/*
 * Runs when revoking access has finished and then starts the Google sign-in flow from the fragment
 * now on screen. It takes the current activity's leaf fragment and walks up to the nearest
 * NavFragment. It then launches OAuthYoutubeSignInStarter in that fragment's lifecycle scope, so
 * the sign-in result comes back to that fragment under the given request code. If no activity,
 * leaf fragment or NavFragment is found, nothing happens.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.hermes.nav.leafFragment
import com.zenlevo.mercury.ui.app.ActivityFinder
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import androidx.lifecycle.lifecycleScope
import timber.log.Timber

class OAuthYoutubeRevokeListener<TResult>(private val googleSignInClient: GoogleSignInClient, private val requestCode: Int) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        // The task's outcome is only logged, so a failed revoke still goes on to sign-in.
        Timber.d("revokeAccess task exception ${task.exception}")

        ActivityFinder.globalActivityFinderAvoidUsingIt?.currentActivity?.let { currentActivity ->
            currentActivity.leafFragment?.let { leafFragment ->

                // Nearest NavFragment: the leaf itself or its closest such ancestor
                val navFragment: Fragment? = if (leafFragment is NavFragment) {
                    leafFragment
                }
                else {
                    var parent = leafFragment.parentFragment
                    while (parent != null && parent !is NavFragment) {
                        parent = parent.parentFragment
                    }
                    parent
                }

                if (navFragment != null) {
                    val activityResultStarter = OAuthYoutubeSignInStarter(navFragment, googleSignInClient, requestCode)

                    navFragment.lifecycleScope.launch { activityResultStarter() }
                }
            }
        }
    }
}
