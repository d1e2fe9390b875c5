/*
 * Exercises the global preference store named ".test" on the application context: launch counting
 * from recorded resumes, and the review-flow gate.
 */
package com.zenlevo.mercury.ui.app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.zenlevo.hermes.utils.getGlobalPrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppPrefStoreTest {
    private val prefStore = ApplicationProvider.getApplicationContext<Context>().getGlobalPrefStore(".test")

    @Test
    fun resumesWithinFiveMinutesCountAsOneLaunch() {
        // Two resumes back to back fall well inside five minutes, so one launch is counted.
        prefStore.recordResume()
        prefStore.recordResume()
        assertEquals(1, prefStore.getLaunchCount())
    }

    @Test
    fun reviewFlowOpensAgainOnlyAfterItsInterval() {
        // Robolectric gives each test a fresh application, so the store starts with no review flow
        // recorded.
        assertTrue(prefStore.shouldOpenReviewFlow())
        prefStore.markReviewFlowOpened()
        assertFalse(prefStore.shouldOpenReviewFlow())
    }
}
