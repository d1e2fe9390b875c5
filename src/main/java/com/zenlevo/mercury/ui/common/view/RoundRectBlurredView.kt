package com.zenlevo.mercury.ui.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import com.zenlevo.hermes.utils.dipToPxF
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.mercury.R
import com.zenlevo.mercury.utils.DrawableUtils
import com.github.mmin18.widget.RealtimeBlurView

class RoundRectBlurredView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RealtimeBlurView(context, attributeSet) {

    private val mPaint = Paint()
    private val mRectF = RectF()

    private var radius = dipToPxF(20f)

    /**
     * Stretches the blurred bitmap over the whole view, its bottom corners rounded like the
     * overlay, then draws the overlay on top. Nothing is drawn when the bitmap is null.
     */
    override fun drawBlurredBitmap(canvas: Canvas?, blurredBitmap: Bitmap?, overlayColor: Int) {
        if (blurredBitmap != null) {
            mRectF.right = width.toFloat()
            mRectF.bottom = height.toFloat()
            mPaint.reset()
            mPaint.isAntiAlias = true
            val shader = BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            val matrix = Matrix()
            // Maps the bitmap onto the view size. For example, a 100px-wide bitmap in a 400px-wide
            // view is scaled by 4.
            matrix.postScale(mRectF.width() / blurredBitmap.width, mRectF.height() / blurredBitmap.height)
            shader.setLocalMatrix(matrix)
            mPaint.shader = shader
            // A null canvas returns before either layer is drawn.
            if (canvas == null) return
            // Only the bottom corners are rounded, the same as the overlay's shoulder shape.
            val radii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            canvas.drawPath(Path().apply { addRoundRect(mRectF, radii, Path.Direction.CW) }, mPaint)

            mPaint.reset()
            mPaint.isAntiAlias = true
            mPaint.color = overlayColor

            // The overlay uses the 20dp radius and colorBlack40, covering the full view bounds.
            val drawable = DrawableUtils.shoulder(radius, getColorCompat(R.color.colorBlack40))
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
        }
    }
}
