/*
 * RecyclerView that always sets fixed size, adds a BottomDividerDecoration, and can ignore child
 * focus requests.
 */
package com.zenlevo.mercury.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.BottomDividerDecoration
import com.zenlevo.mercury.R

class FixedSizeRecyclerView : RecyclerView {
  // When set, focus changes in children do not scroll the list
  var forbidFocusScroll = false

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(
    context,
    attrs,
    0
  )

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  ) {
    // Both shorter constructors chain here, so every instance gets these settings.
    setHasFixedSize(true)
    addItemDecoration(BottomDividerDecoration(R.drawable.list_divider))
  }

  override fun requestChildFocus(child: View, focused: View) {
    // When the flag is set, skipping super drops the request, so the list does not scroll toward
    // the focused child.
    if (!forbidFocusScroll) {
      super.requestChildFocus(child, focused)
    }
  }
}
