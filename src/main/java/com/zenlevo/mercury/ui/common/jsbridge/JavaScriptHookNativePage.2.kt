package com.zenlevo.mercury.ui.common.jsbridge

import android.content.Context
import com.zenlevo.mercury.ui.common.PickMediaResult
import java.util.Calendar
import java.util.Date

fun Double.secondsToCalendar(): Calendar = Calendar.getInstance().also {
    // toLong drops fractional seconds before scaling to milliseconds, so 1.9 becomes 1000 ms.
    it.time = Date(this.toLong() * 1000L)
}

/**
 * Each result maps to a status string; only PICKED carries media, and only Error carries a
 * rejectable.
 */
fun PickMediaResult.toMenuResult(context: Context): MediaMenuResult {
    return when (this) {
        is PickMediaResult.PICKED -> {
            MediaMenuResult(
                "picked", mediaList.map {
                    it.toBridge()
                })
        }

        is PickMediaResult.DELETED -> {
            MediaMenuResult("deleted")
        }

        is PickMediaResult.CANCELLED -> {
            MediaMenuResult("cancelled")
        }

        is PickMediaResult.Error -> {
            MediaMenuResult("error", rejectable = Rejectable.build(context, ex))
        }

        is PickMediaResult.RESET -> {
            MediaMenuResult("reset")
        }
        else -> TODO()
    }
}
