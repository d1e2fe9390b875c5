/*
 * Checks that ActivityLifecycleForwarder passes on only the activity events its filter lists
 * allow, recording each forwarded event name in the order it arrives.
 */
package app.lifecycle

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import events.ActivityEventListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityLifecycleForwarderTest {
    @Test
    fun onlyFilteredActivityEventsReachTheListener() {
        val events = mutableListOf<String>()
        val listener = object : ActivityEventListener {
            override fun onReceiveActivityEvent(activity: Activity, event: String, savedInstanceState: Bundle?) {
                events.add(event)
            }

            override fun onReceiveFragmentEvent(fragment: Fragment, context: Context?, event: String, savedInstanceState: Bundle?) {
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Start and stop appear in neither list and are dropped, while resume and pause both
        // appear in the second list and are the two events expected, in call order.
        val forwarder = ActivityLifecycleForwarder(listener, listOf("RESUME"), listOf("RESUME", "PAUSE"))

        forwarder.onActivityStarted(activity)
        forwarder.onActivityResumed(activity)
        forwarder.onActivityPaused(activity)
        forwarder.onActivityStopped(activity)

        assertEquals(listOf("RESUME", "PAUSE"), events)
    }
}
