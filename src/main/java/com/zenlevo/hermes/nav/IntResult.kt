/*
 * Wraps a single Int so it can be passed as a Parcelable result.
 */
package com.zenlevo.hermes.nav

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IntResult(val value: Int) : Parcelable
