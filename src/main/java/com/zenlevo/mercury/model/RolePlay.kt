/*
 * Parcelize-generated Parcelable pairing a mode with role ids, defaulting to mode 0 and no roles.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RolePlay constructor(
        val mode: Int = 0,
        val roleIds: List<Long> = emptyList(),
) : Parcelable
