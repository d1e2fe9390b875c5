/*
 * Maps integer renewal interval codes to lengths in months. Any code outside 1 to 6 falls back to
 * one month, so 7 returns 1.0.
 */
package com.zenlevo.mercurymodel

object RenewalInterval {
    const val Weekly = 1
    const val Biweekly = 2
    const val Monthly = 3
    const val Quarterly = 4
    const val Semiannually = 5
    const val Yearly = 6

    fun toNumberOfMonth(renewalInterval: Int) : Double {
        return when(renewalInterval) {
            Weekly -> 0.25
            Biweekly -> 0.5
            Monthly -> 1.0
            Quarterly -> 3.0
            Semiannually -> 6.0
            Yearly -> 12.0
            else -> 1.0
        }
    }
}
