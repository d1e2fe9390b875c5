/*
 * Parcelable pair of optional strings, both null by default.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpanStringHolder(val fullString: String? = null, val clickableString: String? = null): Parcelable
