/*
 * Parcelable alert text; title and message are optional, defaulting to null.
 */
package com.zenlevo.mercury.ui.common.jsbridge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlertContent(val title : String? = null, val message: String? = null): Parcelable
