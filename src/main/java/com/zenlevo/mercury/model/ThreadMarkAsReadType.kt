/*
 * Parcelable mark-as-read option: default leaves the flag null, while all sets it true.
 */
package com.zenlevo.mercury.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ThreadMarkAsReadType(
    val isMarkAllSmallNoteAsRead: Boolean? = null
) : Parcelable {
    companion object {
        val default = ThreadMarkAsReadType()
        val all = ThreadMarkAsReadType(isMarkAllSmallNoteAsRead = true)
    }
}
