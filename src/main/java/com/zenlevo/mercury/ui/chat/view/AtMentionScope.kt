/*
 * Parcelable sealed scope for mentions: either every target (ALL) or one chat identified by its
 * threadId (CHAT).
 */
package com.zenlevo.mercury.ui.chat.view

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AtMentionScope : Parcelable {
    @Parcelize
    data object ALL : AtMentionScope()

    @Parcelize
    data class CHAT(
        val threadId: Long
    ) : AtMentionScope()
}
