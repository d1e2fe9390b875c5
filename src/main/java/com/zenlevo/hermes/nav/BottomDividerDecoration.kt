/*
 * Draws a divider drawable over a RecyclerView, below each visible item whose next item it decides
 * should be separated from it. For each visible child, it looks up the current and next holders
 * with getItemHolderBaseAt and asks shouldDrawDivider whether to draw. By default, that compares
 * the DividerStyle entries in the shared companion map, keyed by holder class. Subclasses can
 * shift divider edges through dividerOffset, and can give the last visible child a divider through
 * dividerBottom. The drawable is loaded from dividerRes on the first draw and then cached.
 */
package com.zenlevo.hermes.nav

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.zenlevo.annotation.DividerStyle
import com.zenlevo.hermes.viewmodel.ListItemHolder

import kotlin.reflect.KClass
import kotlin.math.roundToInt

import androidx.core.content.ContextCompat

/**
 * dividerRes is read only while no drawable is cached, so the drawable constructor's 0 is never
 * loaded.
 */
open class BottomDividerDecoration @JvmOverloads constructor(@DrawableRes val dividerRes: Int) :
    RecyclerView.ItemDecoration() {

    constructor(drawable: Drawable) : this(0) {
        _dividerDrawable = drawable
    }

    /**
     * Scratch rect that is zeroed before each subclass callback. Its sides are subtracted from the
     * divider edges, so right = 16 ends a 1080-wide divider at 1064, and left = 16 extends it to
     * -16.
     */
    val dividerOffsetRect = Rect()
    private var _dividerDrawable: Drawable? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        // Loaded once from the parent's context and reused on every later draw.
        val drawable = _dividerDrawable ?: ContextCompat.getDrawable(parent.context, dividerRes).also {
            _dividerDrawable = it
        }!!
        // Paired with restore at the end, so the padding clip does not leak into later drawing on
        // this canvas.
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding set, the divider spans only the padded content area and is clipped to
        // it; otherwise it spans the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        } else {
            left = 0
            right = parent.width
        }

        val rect = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips the final adapter item, which has no next item, and children with no adapter
            // position.
            if (position >= state.itemCount - 1 || position == RecyclerView.NO_POSITION) continue
            val currentItem = (parent.adapter)?.getItemHolderBaseAt(position)
            val nextItem =
                if (position != state.itemCount)
                    (parent.adapter)?.getItemHolderBaseAt(position + 1)
                else
                    null

            // No divider when the next holder cannot be resolved.
            nextItem ?: continue

            // An unresolvable current holder still gets a divider, with zero offsets because
            // dividerOffset is skipped.
            if (currentItem == null || shouldDrawDivider(position, currentItem, nextItem, state)) {
                parent.getDecoratedBoundsWithMargins(child, rect)
                // The divider sits at the bottom of the decorated bounds and follows the child's
                // translationY. For example, a bounds bottom of 300 with translationY 12.4 and a
                // 2px drawable gives top 310 and bottom 312.
                val bottom = rect.bottom + child.translationY.roundToInt()
                val top = bottom - drawable.intrinsicHeight

                dividerOffsetRect.set(0, 0, 0, 0)
                currentItem?.let {
                    // Receives the RecyclerView itself, not the child.
                    dividerOffset(parent, position, currentItem, nextItem, dividerOffsetRect)
                }
                drawable.setBounds(
                    left - dividerOffsetRect.left,
                    top - dividerOffsetRect.top,
                    right - dividerOffsetRect.right,
                    bottom - dividerOffsetRect.bottom
                )
                drawable.draw(canvas)
            }
        }
        // The last visible child only gets a divider when a subclass asks for one.
        if (parent.childCount > 0) {
            val child = parent.getChildAt(parent.childCount - 1)
            val position = parent.getChildAdapterPosition(child)
            if (position < state.itemCount && position != RecyclerView.NO_POSITION) {
                parent.getDecoratedBoundsWithMargins(child, rect)
                val bottom = rect.bottom + child.translationY.roundToInt()
                val top = bottom - drawable.intrinsicHeight
                // Lookup exceptions are treated as having no holder, so no divider is drawn.
                val itemHolder = try {
                    (parent.adapter)?.getItemHolderBaseAt(position)
                } catch (e: Exception) {
                    null
                }
                if (itemHolder != null) {
                    dividerOffsetRect.set(0, 0, 0, 0)
                    // Receives the child view, unlike dividerOffset. The divider is drawn only if
                    // this returns true.
                    val isBottom = dividerBottom(child, position, itemHolder, dividerOffsetRect)
                    if (isBottom) {
                        drawable.setBounds(
                            left - dividerOffsetRect.left,
                            top - dividerOffsetRect.top,
                            right - dividerOffsetRect.right,
                            bottom - dividerOffsetRect.bottom
                        )
                        drawable.draw(canvas)
                    }
                }
            }
        }
        canvas.restore()
    }

    companion object {
        /**
         * Shared by every instance and read on each draw. While it is empty, the default rule
         * draws no dividers for resolved holders.
         */
        var itemHoldersDividerMap: Map<KClass<out ListItemHolder>, DividerStyle> = emptyMap()
    }

    open fun shouldDrawDivider(
        position: Int,
        itemHolder: ListItemHolder,
        nextItemHolder: ListItemHolder,
        state: RecyclerView.State
    ): Boolean {
        // A holder class missing from the map never gets a divider. A divider appears only when
        // both neighbours are mapped to equal styles.
        val dividerStyle = itemHoldersDividerMap[itemHolder::class] ?: return false
        val nextDividerStyle = itemHoldersDividerMap[nextItemHolder::class] ?: return false
        return dividerStyle == nextDividerStyle
    }

    /**
     * The default leaves outRect at zero, so the divider spans the full left-to-right range.
     */
    open fun dividerOffset(
        view: View, position: Int,
        itemHolder: ListItemHolder,
        nextItemHolder: ListItemHolder,
        outRect: Rect
    ) {

    }

    /**
     * Defaults to false, so the last visible child gets no divider unless a subclass overrides
     * this.
     */
    open fun dividerBottom(view: View, position: Int, itemHolder: ListItemHolder, outRect: Rect) =
        false
}
