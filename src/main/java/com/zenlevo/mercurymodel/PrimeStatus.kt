/*
 * Integer codes for prime status: inactive, active or expired.
 */
package com.zenlevo.mercurymodel

object PrimeStatus {
    const val INACTIVE = 0
    const val ACTIVE = 1
    const val EXPIRED = 2
}
