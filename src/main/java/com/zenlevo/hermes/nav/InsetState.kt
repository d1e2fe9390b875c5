/*
 * Captures a view's current margins and padding as two Rect values at the moment create is called.
 */
package com.zenlevo.hermes.nav

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

internal data class InsetState(val margin: Rect, val padding: Rect) {
  companion object {
      fun create(view: View) = InsetState(
          (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
              Rect(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
          } ?: Rect(0,0,0,0),
          Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
      )
  }
}
