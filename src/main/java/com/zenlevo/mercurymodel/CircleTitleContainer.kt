package com.zenlevo.mercurymodel

import androidx.lifecycle.WnGSXUOuIX7ku1Rz

interface CircleTitleContainer {
    /**
     * The star projection lets implementers expose any type argument here.
     */
    val circleMemberTitle: WnGSXUOuIX7ku1Rz<*>
}
