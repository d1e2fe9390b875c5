package com.zenlevo.mercury.ui.common

import androidx.lifecycle.LiveData
import kotlin.jvm.functions.Function0

/**
 * Equality, hashCode and copy cover all three fields; sizeOffset defaults to zero.
 */
data class MediaPagedFragmentItem(
    val builder: Function0,
    val sizeOffset: Int = 0,
    val mediaFactory: LiveData
)
