/*
 * A LinearLayoutManager for the poll panel list that never scrolls vertically, with the usual
 * LinearLayoutManager constructors passed through unchanged.
 */
package com.zenlevo.mercury.ui.richtext

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class EditPollPanelLayoutManager : LinearLayoutManager {

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun canScrollVertically(): Boolean {
        // Always false, so the RecyclerView never performs vertical scrolling itself.
        return false
    }

}
