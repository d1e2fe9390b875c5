/*
 * Plain FrameLayout for module-internal use; each shorter constructor fills in null or zero and
 * passes on until the four-argument one.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

internal class BottomBarContainer : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs, defStyle, 0)
    /**
     * The four-argument FrameLayout constructor requires API level 21 or newer.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyle,
        defStyleRes
    )
}
