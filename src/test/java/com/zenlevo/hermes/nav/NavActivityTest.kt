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

class FirstPage : NavFragment()
class SecondPage : NavFragment()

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
        assertEquals(1, activity.navFragmentManager.backStackEntryCount)

        // Back pops the pushed page and shows the first one again.
        activity.onBackPressed()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.currentNavFragment is FirstPage)
        assertEquals(0, activity.backStackEntryCount)
    }
}
