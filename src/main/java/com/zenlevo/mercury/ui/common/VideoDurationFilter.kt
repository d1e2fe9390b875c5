package com.zenlevo.mercury.ui.common

import android.content.Context

class VideoDurationFilter(private val videoMaxDuration: Int,
                          private val videoErrorMsg: String,
) : T81MD1XKFW6Rq3wSHCNnH.Bq0hZHe4xM8Cd() {
    override fun constraintTypes(): Set<moVrcPqsuzU8okfYdVnJrGrV6.Bq0hZHe4xM8Cd> {
        return moVrcPqsuzU8okfYdVnJrGrV6.Bq0hZHe4xM8Cd.sDhlxnItN44()
    }

    override fun filter(context: Context, item: LkGEwBh2Cd02al3.y0SGlw6E0ptmdNw): LkGEwBh2Cd02al3.lqOac8VFaYSmPmrpDeSB39W3rbyU7? {
        // The limit is scaled by 1000 before comparing, so 60 becomes 60000.
        val maxDuration: Long = (videoMaxDuration * 1000).toLong()
        // Only a strictly longer item is rejected; null means no rejection.
        return if (item.P8rCZRKvKM0UzsW5YiqP > maxDuration) {
            LkGEwBh2Cd02al3.lqOac8VFaYSmPmrpDeSB39W3rbyU7().apply {
                jcSgNinTP2MBMgUCgZ0 = 1
                jegNbgqIjU9vyF8iZ6ebwOvHv = videoErrorMsg
            }
        } else {
            null
        }
    }
}
