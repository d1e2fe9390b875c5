/*
 * Asks the user to rate the app, and opens the Google Play listing instead when the stored
 * preferences say the in-app review flow should not open. Otherwise it requests ReviewInfo from
 * the Play Core ReviewManager and suspends on a CompletableDeferred until that task completes. It
 * then marks the flow as opened in PrefStore and launches the review sheet. A request that fails
 * or throws is only logged, and the launch is skipped.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import androidx.fragment.app.FragmentActivity
import com.zenlevo.hermes.utils.PrefStore
import com.zenlevo.mercury.ui.app.markReviewFlowOpened
import com.zenlevo.mercury.ui.app.shouldOpenReviewFlow
import com.zenlevo.mercury.ui.common.openGooglePlay
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

suspend fun showRateAppDialog(prefStore: PrefStore, activity: FragmentActivity){

    if(!prefStore.shouldOpenReviewFlow()){
        activity.openGooglePlay()
        return
    }
    val applicationContext = activity.applicationContext ?: activity
    val reviewManager = ReviewManagerFactory.create(applicationContext)
    var reviewInfo: ReviewInfo? = null
    try {
        val requestFlow = reviewManager.requestReviewFlow()
        // A failed request completes with null instead of throwing
        val deferred = CompletableDeferred<ReviewInfo?>()
        requestFlow.addOnCompleteListener { task ->
            deferred.complete(if (task.isSuccessful) task.result else null)
            Timber.d("requestReviewFlow complete: ${task.isSuccessful}")
        }
        reviewInfo = deferred.await()
    } catch (e: Exception) {
        Timber.e(e, "Error requesting review")
    }

    if (reviewInfo != null) {
        // The flag is set before launching, so it is recorded even if the launch never shows the
        // sheet.
        prefStore.markReviewFlowOpened()
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)
        flow.addOnCompleteListener { task: Task<Void?> ->
            Timber.d("launchReviewFlow completed: ${task.isSuccessful}")
        }
    } else {
       Timber.w("ReviewInfo is null, skipping launchReviewFlow")
    }

}
