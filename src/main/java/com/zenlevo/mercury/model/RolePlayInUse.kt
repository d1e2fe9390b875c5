/*
 * Parcelize-generated Parcelable holding a mode plus separate lists of role ids to add and to
 * remove.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RolePlayInUse constructor(
        val mode: Int = 0,
        val addRoleIds: List<Long> = emptyList(),
        val removeRoleIds: List<Long> = emptyList(),
) : Parcelable
