/*
 * Holds drag settings plus receiver lambdas that supply snap bounds, the view's current rect,
 * other rects and the move step, each defaulting to behaviour based on the dragged view.
 */
package com.zenlevo.hermes.view

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

data class DragConfig(
    val movedThreshold: Float,
    val snapEnabled: Boolean = true,
    val foldedDivider: Float = 0f,
    val snapBoundsProvider: View.() -> Rect? = {
        (parent as? View)?.contentBounds()
    },
    val currentRectProvider: View.() -> RectF = {
        RectF(x, y, x + width, y + height)
    },
    val otherRectsProvider: View.() -> List<RectF> = { emptyList() },
    val moveAction: View.(
        newPt: PointF,
        isMedium: Boolean,
        isPocket: Boolean,
        hf: Float
    ) -> Unit = { newPt, isMedium, _, _ ->
        translateTo(newPt, isMedium)
    }
)
