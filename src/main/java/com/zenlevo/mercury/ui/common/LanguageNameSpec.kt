/*
 * Carries a language code and two names as one immutable value.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading for all three properties.
 */
@Parcelize
data class LanguageNameSpec(
    val code: String,
    val nameByUi: String,
    val nameByItself: String
) : Parcelable
