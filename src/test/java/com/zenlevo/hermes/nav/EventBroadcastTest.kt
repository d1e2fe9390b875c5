/*
 * Tests that a page's broadcast listener receives events only while the page's view is resumed. An
 * event sent while another page covers it is held and delivered once the user goes back.
 */
package com.zenlevo.hermes.nav

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class ListeningPage : NavFragment() {
    val received = mutableListOf<String>()

    init {
        // Registered in init, before the page is attached or has a view.
        listenToBroadcast(NEWS) { received += it }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    companion object {
        val NEWS = EventKey<String>("NEWS")
    }
}

@RunWith(RobolectricTestRunner::class)
class EventBroadcastTest {
    @Test
    fun aBroadcastReachesAPageWhenItsViewIsResumed() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", ListeningPage::class.java.name)
        // setup takes the activity through create, start and resume, so the page named by the
        // extra is current and resumed.
        val activity = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get()
        val page = activity.currentNavFragment as ListeningPage

        // The application's broadcaster, which the activity and its pages share.
        activity.broadcaster.broadcast(ListeningPage.NEWS, "first")
        // Idles the main looper so that any queued delivery runs before the check.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first"), page.received)

        // Covered by a pushed page, the listener waits until its view is back and resumed.
        activity.navController.pushFragment(SecondPage::class)
        ShadowLooper.idleMainLooper()
        activity.broadcaster.broadcast(ListeningPage.NEWS, "while covered")
        ShadowLooper.idleMainLooper()
        // Still only "first", because the covered page does not get the event yet.
        assertEquals(listOf("first"), page.received)

        // Going back pops SecondPage, and once the listening page resumes, the held event arrives
        // after the earlier one.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("first", "while covered"), page.received)
    }
}
