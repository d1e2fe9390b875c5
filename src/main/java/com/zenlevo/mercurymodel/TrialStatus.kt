/*
 * Integer codes for whether a trial is on (1) or off (2).
 */
package com.zenlevo.mercurymodel

object TrialStatus {

    const val On = 1
    const val Off = 2
}
