/*
 * Parcelable record that ties one object, by id and type, to several folder ids.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemToFolders (
    val folderIds: List<Long> = emptyList(),
    val objectId: Long? = null,
    val objectType: Int? = null,
) : Parcelable
