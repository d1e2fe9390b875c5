/*
 * Parcelable pending role with an optional inviting User; role and createdTime default to zero.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import com.zenlevo.mercurymodel.User

import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingRole(
    val role: Int = 0,
    val createdTime: Long = 0,
    val inviter: User? = null
) : Parcelable
