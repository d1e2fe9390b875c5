/*
 * Checks that a page pushed for a result hands that result back to the page that pushed it. The
 * activity starts on AskingPage through the NAV_FRAGMENT_CLASS extra. AnsweringPage is pushed once
 * and popped only to learn its destination id. Asking then pushes that destination with the
 * IntResult token and a callback. Answering goes back and sets IntResult(7), and after the main
 * looper runs, asking is on top and the callback holds 7.
 */
package com.zenlevo.hermes.nav

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.zenlevo.hermes.utils.TypeToken
import com.zenlevo.hermes.utils.performBack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Gives the page a real view, since the test passes asking.requireView() to navPushFragment and
 * requireView fails when onCreateView returns none.
 */
class AskingPage : NavFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

class AnsweringPage : NavFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

@RunWith(RobolectricTestRunner::class)
class FragmentResultTest {
    /**
     * An anonymous subclass, so the token carries IntResult as its type argument; the same
     * instance keys both the push and setFragmentResult.
     */
    private val token = object : TypeToken<IntResult>() {}

    @Test
    fun aPushedPageHandsItsResultBackToThePageThatAsked() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", AskingPage::class.java.name)
        val activity = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get()
        val asking = activity.currentNavFragment as AskingPage
        // The answering page's destination, as pushFragment registers it in the graph.
        activity.navController.pushFragment(AnsweringPage::class)
        // Runs the queued main-thread work so the push is applied before currentDestination is
        // read.
        ShadowLooper.idleMainLooper()
        val answeringDest = activity.navController.currentDestination!!.id
        // Pops the probe push so asking is on top again before the push that waits for a result.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()

        var received: IntResult? = null
        asking.navPushFragment(asking.requireView(), answeringDest, null, token) { _, result -> received = result }
        ShadowLooper.idleMainLooper()
        val answering = activity.currentNavFragment as AnsweringPage

        // As the app's pages answer: go back, then set the result.
        answering.performBack()
        answering.setFragmentResult(token, IntResult(7))
        ShadowLooper.idleMainLooper()

        // Checks identity, so the original asking instance is shown again and not a new one.
        assertTrue(activity.currentNavFragment === asking)
        assertEquals(IntResult(7), received)
    }
}
