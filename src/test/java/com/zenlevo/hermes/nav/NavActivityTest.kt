package com.zenlevo.hermes.nav

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class BroadcastingApplication : Application(), EventBroadcasterContainer {
    override val broadcaster = EventBroadcaster()
}

class FirstPage : NavFragment()
class SecondPage : NavFragment()

@RunWith(RobolectricTestRunner::class)
@Config(application = BroadcastingApplication::class)
class NavActivityTest {
    @Test
    fun opensTheStartFragmentAndPushesASecondOne() {
        NavActivity.DEFAULT_ABAR_APPEARNCE = ActionBarAppearance(0, 17f) { _, _ -> error("no titles here") }
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", FirstPage::class.java.name)
        val activity = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get()
        assertTrue(activity.currentNavFragment is FirstPage)

        activity.navController.pushFragment(SecondPage::class)
        ShadowLooper.idleMainLooper()

        assertTrue(activity.currentNavFragment is SecondPage)
        assertEquals(1, activity.navFragmentManager.backStackEntryCount)
    }
}
