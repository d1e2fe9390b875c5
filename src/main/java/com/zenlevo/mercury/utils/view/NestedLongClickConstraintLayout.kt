/*
 * Gives a ConstraintLayout a secondary long-press listener by offering every dispatched touch to a
 * LongClickHelper. Touches over a ReactionFlexboxView descendant skip the helper and go straight
 * to normal dispatch.
 */
package com.zenlevo.mercury.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlevo.hermes.utils.findDescendantMatches
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView

class NestedLongClickConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private fun isTouchInView(view: View?, event: MotionEvent): Boolean {
        if (view == null) return false
        val locationOnScreen = IntArray(2)
        view.getLocationOnScreen(locationOnScreen)
        // This is a screen-coordinate hit test with strict bounds, so a touch exactly on an edge
        // counts as outside.
        return locationOnScreen[0] < event.rawX && event.rawX < locationOnScreen[0] + view.width
                && locationOnScreen[1] < event.rawY && event.rawY < locationOnScreen[1] + view.height
    }

    private val secondaryLongClickHelper = LongClickHelper()
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val reactionLayout = findDescendantMatches { it is ReactionFlexboxView } as? ReactionFlexboxView
        if (reactionLayout != null && isTouchInView(reactionLayout, event)) return super.dispatchTouchEvent(event)
        // The helper returns true only on the release that follows a fired long press. Returning
        // true then keeps that ACTION_UP from reaching the children.
        if (secondaryLongClickHelper.handleTouchEvent(this, event)) return true
        return super.dispatchTouchEvent(event)
    }

    fun setOnSecondaryLongClickListener(listener: (view: View) -> Unit) {
        secondaryLongClickHelper.listener = listener
    }
}
