/*
 * Checks that an ObjectViewModel built through ObjectViewModelFactoryProvider with false as its
 * second argument never calls its loader when created. The object is first put in the page's
 * object pool, and the loader counts its calls and throws. Once the model is created and the
 * looper has run, the count must still be 0.
 */
package com.zenlevo.mercury.repository

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.zenlevo.hermes.nav.NavActivity
import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercurymodel.ModelObject
import com.zenlevo.mercurymodel.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A plain NavFragment that only serves as the owner for the ViewModelProvider.
 */
class ObjectPage : NavFragment()

@RunWith(RobolectricTestRunner::class)
class ObjectViewModelSavedStateFactoryTest {
    @Test
    fun aProviderWithoutInitialLoadDoesNotLoadOnCreate() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), NavActivity::class.java)
            .putExtra("NAV_FRAGMENT_CLASS", ObjectPage::class.java.name)
        val page = Robolectric.buildActivity(NavActivity::class.java, intent).setup().get().currentNavFragment as ObjectPage
        // The pool holds the object already, under the class this factory pools it by.
        page.getRepoDep().objectPool.get(ModelObject::class, 1L, User(uid = 1L))
        var loads = 0
        // Any call to the loader would raise the count and also throw, so a load cannot go unseen.
        val factory = ObjectViewModelFactoryProvider(page, false, { 1L }, { loads++; error("not loaded") }).invoke()

        ViewModelProvider(page, factory)[ObjectViewModel::class.java]
        // Runs any work queued on the main looper, so a load started late would still be counted.
        ShadowLooper.idleMainLooper()

        assertEquals(0, loads)
    }
}
