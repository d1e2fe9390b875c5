/*
 * Draws an adapter-supplied drawable in place of its text range, aligned to the baseline, and
 * sizes that range from one of three sources in turn. The adapter's own size comes first. Next is
 * the measured size plus margins of a view that getView created and still holds weakly. Last is
 * the drawable's bounds, through DynamicDrawableSpan. The view size only counts after getView has
 * run and the view has been measured, and clicks are passed straight to the adapter.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.lang.ref.WeakReference

class MercuryBlockAttachmentSpan(
    override val attachmentSpanAdapter: BlockAttachmentSpanAdapter,
    override val textView: TextView,
    override val innerText: String,
) : DynamicDrawableSpan(DynamicDrawableSpan.ALIGN_BASELINE), MercuryAttachmentSpan {
    override fun getDrawable(): Drawable {
        return attachmentSpanAdapter.getDrawable(textView.context)
    }

    /**
     * Weak, so the span does not keep the view alive; stays null until getView gets a non-null
     * view from the adapter.
     */
    private var viewRef: WeakReference<View>? = null

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        var size = attachmentSpanAdapter.getSize(textView.context)
        if (size == null) {
            // If the view was never created or has been collected, size stays null and the
            // drawable path is used.
            viewRef?.get()?.let { view ->
                val layoutParams = view.layoutParams
                val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                // Margins are added to the measured size, e.g. 100x40 with left/right margins 8
                // and top/bottom margins 4 gives 116x48.
                size = if (marginLayoutParams != null) {
                    Size(
                        view.measuredWidth +
                                marginLayoutParams.leftMargin +
                                marginLayoutParams.rightMargin,
                        view.measuredHeight +
                                marginLayoutParams.topMargin +
                                marginLayoutParams.bottomMargin
                    )
                } else {
                    Size(view.measuredWidth, view.measuredHeight)
                }
            }
        }
        return if (size == null) {
            // DynamicDrawableSpan measures from the bounds of the drawable returned by
            // getDrawable.
            super.getSize(paint, text, start, end, fm)
        } else {
            fm?.apply {
                // The whole height sits above the baseline, e.g. height 48 gives ascent and top
                // -48, with descent and bottom 0.
                ascent = -size.height
                descent = 0
                top = ascent
                bottom = 0
            }

            size.width
        }
    }

    fun getView(parent: ViewGroup): View? {
        // A live cached view is reused; once it is collected, the adapter is asked for a new one.
        var view = viewRef?.get()
        if (view != null) {
            return view
        }
        view = attachmentSpanAdapter.getView(textView.context, parent)
        // A null result is not cached, so the next call asks the adapter again.
        if (view == null) {
            return null
        }
        viewRef = WeakReference(view)
        return view
    }

    override fun onClickTextView(widget: View) {
        attachmentSpanAdapter.onClickTextView(widget)
    }
}
