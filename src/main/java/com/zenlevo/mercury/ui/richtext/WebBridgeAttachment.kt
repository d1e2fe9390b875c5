/*
 * Parcelable attachment holding only a path, keyed by the type name in TYPE.
 */
package com.zenlevo.mercury.ui.richtext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebBridgeAttachment(val path: String) : Parcelable, RichAttachment {
    companion object {
        const val TYPE = "webBridge"
    }
}
