package com.zenlevo.mercury.ui.richtext

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so LinkAttachment() builds an empty attachment with mediaRefId 0.
 */
@Parcelize
data class LinkAttachment(
    val style: String? = null,
    val customTitle: String? = null,
    val url: String? = null,
    val title: String? = null,
    override val mediaRefId: Long = 0L,
    override val editingMediaId: String = ""
) : Parcelable, AttachmentWithMedia {
    companion object {
        const val TYPE = "link"
    }

    object Style {
        const val INLINE = "inline"
    }
}
