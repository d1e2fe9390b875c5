/*
 * A RecyclerView whose exclusion callback can veto touch events before normal dispatch.
 */
package com.zenlevo.mercury.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ExclusionRecycleView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : RecyclerView(context, attributeSet) {
    interface Exclusion {
        fun exclude(ev: MotionEvent, testRecycleView: ExclusionRecycleView): Boolean
    }

    var exclusion: Exclusion? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A true result drops the event and returns false; a null event or a missing exclusion
        // falls through to ordinary dispatch.
        if (exclusion?.exclude(
                ev ?: return super.dispatchTouchEvent(ev),
                this
            ) == true
        ) return false
        return super.dispatchTouchEvent(ev)
    }
}
