/*
 * Mirrors activity and fragment lifecycle events, identified by string names, into application
 * state. When the main navigation activity is created, it asks the user-data updater to ensure all
 * values, passing five seconds. A fragment resume adds the fragment to the application's
 * active-fragment collection, refreshes the companion service and logs a debug page view. Pause,
 * stop and destroy remove the fragment and refresh the service again, so the collection follows
 * resumed fragments.
 */
package com.zenlevo.mercury.ui.app

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavBottomSheetDialogFragment
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.ui.common.seconds
import com.zenlevo.mercury.ui.home.MainActivity
import events.ActivityEventListener
import timber.log.Timber

class TheApplicationEventListener(
    private val userDataUpdater: UserDataUpdater,
    private val application: TheApplication,
) : ActivityEventListener {

    override fun onReceiveActivityEvent(activity: Activity, event: String, savedInstanceState: Bundle?) {
        Timber.d("Jotter Activity $event ${activity.javaClass.simpleName}")
        when (event) {
            "CREATE" -> {
                // Activities that are not navigation activities are ignored on creation.
                val theActivity = activity as? NavActivity ?: return
                if (theActivity is MainActivity){
                    userDataUpdater.ensureAllValues(5.seconds)
                }
            }

            "RESUME" -> {
            }
        }
    }


    override fun onReceiveFragmentEvent(fragment: Fragment, context: Context?, event: String, savedInstanceState: Bundle?) {
        val pack = fragment.javaClass.`package`?.name
        // Fragments whose package name contains "bumptech" are skipped before any logging or
        // tracking.
        if (pack?.contains("bumptech") == true) return
        Timber.d("Jotter Fragment $event ${fragment.javaClass.simpleName}")
        when (event) {
            "RESUME" -> {
                application._activeFragments.add(fragment)
                application.updateCompanionService()
                val pInfo = application.getCurrentPageInfo()
                // Navigation hosts and bottom-sheet dialog fragments are tracked but not logged as
                // pages. NavFragments supply a telemetry name, and other fragments pass null.
                if (fragment !is NavHostFragment && fragment !is NavBottomSheetDialogFragment) {
                    application.telemeter.logDebugPage(fragment.javaClass.simpleName, (fragment as? NavFragment)?.telemetryName)
                }
            }
            "PAUSE", "STOP", "DESTROY" -> {
                application._activeFragments.remove(fragment)
                application.updateCompanionService()
            }
        }
    }

}
