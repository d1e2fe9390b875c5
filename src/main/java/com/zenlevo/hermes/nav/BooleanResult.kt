/*
 * Wraps one Boolean in a data class made Parcelable by Parcelize.
 */
package com.zenlevo.hermes.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BooleanResult(val value: Boolean) : Parcelable
