package com.zenlevo.mercury.ui.common

import java.text.NumberFormat
import java.util.Locale

/**
 * The number with thousands separators, as in 1,234,567.
 */
val Long.commaCountText: String
    get() = NumberFormat.getNumberInstance(Locale.US).format(this)
