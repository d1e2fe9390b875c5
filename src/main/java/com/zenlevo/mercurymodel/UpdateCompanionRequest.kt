/*
 * Parcelable holder, via @Parcelize, of three optional values that each default to null.
 */
package com.zenlevo.mercurymodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateCompanionRequest (

    val nftId: Long? = null,

    val systemCompanionSphere: Boolean? = null,

    val companionStatus: Int? = null

) : Parcelable
