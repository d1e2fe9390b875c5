/*
 * Provides a RecyclerView that calls autoHide.hide() when a tap ends outside a row's text bubble.
 * Two styled attributes can add a bottom divider and suppress scrolling when a child takes focus.
 * The touch listener records the time and any avatar hit on ACTION_DOWN, then on ACTION_UP skips a
 * long press that began on an avatar and otherwise lets handleOutClick decide. The listener never
 * intercepts, so rows and scrolling behave as usual.
 */
package com.zenlevo.mercury.ui.chat.view

import timber.log.Timber as DebugLog
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenlevo.hermes.nav.BottomDividerDecoration
import com.zenlevo.mercury.R

class AutoHideRecyclerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var forbidFocusScroll: Boolean = false
    var autoHide: AutoHide? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AutoHideRecyclerView)
        if (a.getBoolean(R.styleable.AutoHideRecyclerView_verticalDivider, false)) {
            addItemDecoration(BottomDividerDecoration(R.drawable.list_divider))
        }
        forbidFocusScroll =
            a.getBoolean(R.styleable.AutoHideRecyclerView_forbidFocusScroll, false)
        // The typed array is recycled only after both attributes are read, and it must not be used
        // after this line.
        a.recycle()
        addOnItemTouchListener(object : OnItemTouchListener {
            var start: Long = 0L
            var viewWhenTouchStart: View? = null

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        start = System.currentTimeMillis()
                        // Keeps the touched row's message_cell_avatar only if the press lies
                        // inside it on screen, otherwise null.
                        viewWhenTouchStart = rv.findChildViewUnder(e.x, e.y)
                            ?.let { it.findViewById<FrameLayout>(R.id.message_cell_avatar) }
                            ?.let { if (e.isTouchInView(it)) it else null }
                    }

                    MotionEvent.ACTION_UP -> {
                        DebugLog.d("janedoe auto hide up $viewWhenTouchStart $start")
                        // A press that started on an avatar and lasted longer than the long-press
                        // timeout returns early, so hide() is not called.
                        if (viewWhenTouchStart != null && System.currentTimeMillis() - start > ViewConfiguration.getLongPressTimeout()) {
                            return false
                        }
                        rv.handleOutClick(e) { autoHide?.hide() }
                    }
                }
                // Returning false keeps the RecyclerView and its children handling the gesture
                // normally.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit
        })
    }

    // When forbidFocusScroll is set, the super call, which would scroll the focused child into
    // view, is skipped.
    override fun requestChildFocus(child: View?, focused: View?) {
        if (forbidFocusScroll) return
        super.requestChildFocus(child, focused)
    }

}

/**
 * The block runs when no row is under the touch, the row has no text_bubble, or the touch lies
 * outside that bubble. A tap in the empty space below the last row therefore runs it.
 */
fun RecyclerView.handleOutClick(e: MotionEvent, block: () -> Unit) {
    val view = findChildViewUnder(e.x, e.y) ?: return block()
    val textBubble = view.findViewById<View>(R.id.text_bubble) ?: return block()
    if (!e.isTouchInView(textBubble)) block()
}

/**
 * Compares raw screen coordinates with getLocationOnScreen and returns false for a null view. For
 * a view at x=100 with width 50, rawX 100 and 150 count as outside and 120 counts as inside.
 */
fun MotionEvent.isTouchInView(child: View?): Boolean {
    if (child == null) return false
    val location = IntArray(2)
    child.getLocationOnScreen(location)
    val viewX = location[0]
    val viewY = location[1]
    // Raw touch point strictly inside the view's on-screen bounds
    return viewX < rawX && rawX < viewX + child.width && viewY < rawY &&
            rawY < viewY + child.height
}
