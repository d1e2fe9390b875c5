package com.zenlevo.mercury.ui.common

import java.util.Locale

/** The number as a whole count with commas between the thousands, as in "1,234,567". */
val Number.commaCountText: String
    get() = String.format(Locale.US, "%,d", toLong())
