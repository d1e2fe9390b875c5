/*
 * Parcelable mention data (user id, role id, role name length, social id), each defaulting to zero
 * or empty, with the "mention" type tag.
 */
package com.zenlevo.mercury.ui.richtext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MentionAttachment(
        val uid: Long = 0,
        val roleId: Long = 0,
        val roleNameLength: Int = 0,
        val socialId: String = ""
) : Parcelable, RichAttachment {
    companion object {
        const val TYPE = "mention"
    }
}
