/*
 * Interface for holders that expose circle member title data as LiveData of any element type.
 */
package com.zenlevo.mercurymodel

import androidx.lifecycle.LiveData

interface CircleTitleContainer {
    val circleMemberTitle: LiveData<*>
}
