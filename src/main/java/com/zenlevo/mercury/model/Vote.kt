/*
 * Parcelable vote target, naming an object by id and type; both are nullable and default to 0.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Vote(
        val objectId: Long? = 0,
        val objectType: Int? = 0
) : Parcelable
