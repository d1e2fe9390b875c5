/*
 * Pairs an object id with its type as a Parcelable value with data-class equality.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContainerObject(
    val objectId: Long,
    val objectType: Int
) : Parcelable
