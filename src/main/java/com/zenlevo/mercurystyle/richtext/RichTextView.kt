/*
 * An AppCompatTextView with no added behavior. The attachment wrapper treats it, like
 * RichEditText, as the text widget that positions attachment views.
 */
package com.zenlevo.mercurystyle.richtext

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class RichTextView: AppCompatTextView {
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, style: Int): super(context, attrs, style)
}
