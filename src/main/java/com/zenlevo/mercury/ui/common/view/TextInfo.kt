/*
 * Immutable text style settings. By default the text is size 15, not bold, not underlined,
 * translucent white, with no shadow.
 */
package com.zenlevo.mercury.ui.common.view

import android.graphics.Color
import android.graphics.Typeface

class TextInfo constructor(
    val shadowInfo: ShadowInfo? = null,
    val isBold: Boolean = false,
    val textSize: Int = 15,
    val textColor: Int = Color.parseColor("#CCFFFFFF"),
    val isUnderline: Boolean = false,
    val typeface: Typeface? = null
)
