/*
 * Checks under Robolectric that MainActivity's layout, inflated by a NavActivity subclass, hosts
 * the nav fragment named in the start intent, and that its drawer opens at the start edge onto the
 * drawer container.
 */
package com.zenlevo.mercury.ui.home

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.databinding.ActivityMainBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

class HomePage : NavFragment()

/** A NavActivity on MainActivity's own layout, as MainActivity's onCreateContentView gives it. */
class MainLayoutActivity : NavActivity() {
    /**
     * Lazy, so the first read, in onCreateContentView, inflates the layout, and later reads in the
     * test get that same binding and its views.
     */
    val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    override fun onCreateContentView(): View = binding.root
}

@RunWith(RobolectricTestRunner::class)
class ActivityMainLayoutTest {
    @Test
    fun mainLayoutHostsTheNavGraphAndOpensTheDrawer() {
        // The assertion below depends on NavActivity picking its first fragment from the class
        // name under this key.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainLayoutActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", HomePage::class.java.name)
        val activity = Robolectric.buildActivity(MainLayoutActivity::class.java, intent).setup().visible().get()
        assertTrue(activity.currentNavFragment is HomePage)

        // setDrawerState opens the drawer at the start edge, where the drawer container must sit.
        activity.binding.drawer.openDrawer(GravityCompat.START, false)
        // Runs what is queued on the main looper, so the drawer's open state has settled before it
        // is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.binding.drawer.isDrawerOpen(activity.binding.drawerContainer))
    }
}
