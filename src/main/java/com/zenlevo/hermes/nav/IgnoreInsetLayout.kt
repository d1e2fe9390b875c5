/*
 * A FrameLayout that adds nothing in its shown code; both shorter constructors chain to the
 * three-argument super constructor with null attributes and a zero default style.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class IgnoreInsetLayout : FrameLayout {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, style: Int) : super(
      context,
      attrs,
      style
  )
}
