/*
 * Drives NavActivity under Robolectric: the start page comes from the NAV_FRAGMENT_CLASS extra,
 * and pushes and back presses are followed in the fragment back stack. A ContainerFragment is also
 * checked: it switches among children registered by tag. Each navigation step is followed by
 * idling the main looper before anything is asserted.
 */
package com.zenlevo.hermes.nav

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Pages with no view of their own; only their type is checked.
 */
class FirstPage : NavFragment()
class SecondPage : NavFragment()
class TabsPage : ContainerFragment()

/** Runs on TheApplication, which gives NavActivity its broadcaster and action bar appearance. */
@RunWith(RobolectricTestRunner::class)
class NavActivityTest {
    @Test
    fun opensTheStartFragmentAndPushesASecondOne() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", FirstPage::class.java.name)
        val activity = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get()
        assertTrue(activity.currentNavFragment is FirstPage)

        activity.navController.pushFragment(SecondPage::class)
        ShadowLooper.idleMainLooper()

        assertTrue(activity.currentNavFragment is SecondPage)
        // One push gives one back stack entry, so the start page itself is not on the stack.
        assertEquals(1, activity.navFragmentManager.backStackEntryCount)

        // Back pops the pushed page and shows the first one again.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.currentNavFragment is FirstPage)
        // Reads the count through the activity's own backStackEntryCount, not through
        // navFragmentManager as above; both must fall to 0 after the pop.
        assertEquals(0, activity.backStackEntryCount)
    }

    @Test
    fun aContainerSwitchesBackToAChildItAddedBefore() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", TabsPage::class.java.name)
        val tabs = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get().currentNavFragment as TabsPage
        // Registers a builder under each tag; the container calls build() when a tag is switched
        // to.
        tabs.register("first", object : ContainerFragment.ChildFragmentBuilder { override fun build() = FirstPage() })
        tabs.register("second", object : ContainerFragment.ChildFragmentBuilder { override fun build() = SecondPage() })

        // The third switch goes back to "first", a child already added, so the loop also covers
        // reuse, not just creation.
        for (tag in listOf("first", "second", "first")) {
            tabs.switchTo(tag)
            ShadowLooper.idleMainLooper()
            assertEquals(tag, tabs.getCurrentChildFragment()?.tag)
        }
        // After switching back to "first", the "second" child still exists under its tag but is
        // hidden, so switching hides children and does not remove them.
        assertTrue(tabs.childFragmentManager.findFragmentByTag("second")!!.isHidden)
    }
}
