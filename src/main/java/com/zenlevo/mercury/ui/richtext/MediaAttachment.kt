/*
 * Parcelable attachment record holding a reassignable media reference id, an editing media id and
 * an optional link.
 */
package com.zenlevo.mercury.ui.richtext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaAttachment(
    override var mediaRefId: Long = 0,
    override val editingMediaId: String = "",
    val link: String? = null,
) : Parcelable, AttachmentWithMedia{
    companion object {
        /**
         * Constant type tag kept on the companion, so it is readable without an instance.
         */
        const val TYPE = "media"
    }
}
