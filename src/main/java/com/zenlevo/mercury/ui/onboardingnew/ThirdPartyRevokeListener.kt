/*
 * Completion listener for a sign-in client task: it logs the task's exception, null unless the
 * task failed, then looks up the current activity's leaf fragment.
 */
package com.zenlevo.mercury.ui.onboardingnew

import timber.log.Timber
import com.zenlevo.hermes.nav.getLeafFragment
import com.zenlevo.mercury.ui.app.ActivityFinder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.auth.api.signin.GoogleSignInClient

class ThirdPartyRevokeListener<TResult>(val googleSignInClient : GoogleSignInClient, val requestCode: Int) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {

        Timber.d("revokeAccess task exception ${task.exception}")
        // Any null link in this chain skips the block.
        if(ActivityFinder.globalActivityFinderAvoidUsingIt?.currentActivity?.getLeafFragment()!= null){
            throw NullPointerException()
        }
    }
}
