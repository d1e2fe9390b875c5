package com.zenlevo.mercury.ui.common

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Fixed waits of the app's background work.
 */
object AppTimings {
    /** How long after a push-woken app_start the app_quit event is logged. */
    val quitDelay: Duration = 10.seconds
}
