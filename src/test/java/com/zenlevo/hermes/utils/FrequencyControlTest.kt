/*
 * Checks that FrequencyControl runs its task only once within
 * InvocationController.DEFAULT_INTERVAL_TIME: a second call in that window is a NoOp, and a call
 * one millisecond past it runs again, for two runs in total. Time is moved with ShadowSystemClock.
 */
package com.zenlevo.hermes.utils

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FrequencyControlTest {
    @Test
    fun runsOncePerIntervalForTheSameTask() {
        var runs = 0
        val control = FrequencyControl(taskId = 42L) { ++runs }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))

        assertTrue(control.execute() is ResultOrNoOp.Done)
        assertTrue(control.execute() is ResultOrNoOp.NoOp)
        ShadowSystemClock.advanceBy(Duration.ofMillis(InvocationController.DEFAULT_INTERVAL_TIME + 1))
        assertTrue(control.execute() is ResultOrNoOp.Done)
        assertTrue(runs == 2)
    }
}
