/*
 * A realtime blur view that stretches the blurred bitmap over its whole bounds and then paints a
 * drawable from its styled attributes on top. The drawable is read once at construction and must
 * be present. Drawing replaces the parent's blurred-bitmap step, scaling the bitmap through a
 * shader matrix instead of a destination rect.
 */
package com.zenlevo.mercury.ui.common.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.zenlevo.mercury.R
import com.github.mmin18.widget.RealtimeBlurView

class CustomBlurredView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RealtimeBlurView(context, attributeSet) {

    private val mPaint = Paint()
    private val mRectF = RectF()

    private val drawable: Drawable;

    init {
        context.obtainStyledAttributes(attributeSet, R.styleable.CustomBlurredView).apply {
            // Index 0 is the first attribute of the CustomBlurredView styleable; a missing
            // drawable throws here.
            drawable = getDrawable(0)!!
            recycle()
        }
    }

    override fun drawBlurredBitmap(canvas: Canvas?, blurredBitmap: Bitmap?, overlayColor: Int) {
        if (canvas == null) return

        if (blurredBitmap == null) return

        // Left and top stay 0, so the rect spans the whole view.
        mRectF.right = width.toFloat()
        mRectF.bottom = height.toFloat()

        mPaint.reset()
        mPaint.isAntiAlias = true

        val shader: Shader = BitmapShader(blurredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val matrix = Matrix()

        // Maps bitmap pixels onto the view; e.g. a 50-pixel-wide bitmap in a 200-pixel-wide view
        // gives scaleX 4.
        val scaleX: Float = mRectF.width() / blurredBitmap.width
        val scaleY: Float = mRectF.height() / blurredBitmap.height
        matrix.postScale(scaleX, scaleY)
        shader.setLocalMatrix(matrix)

        mPaint.shader = shader
        canvas.drawRect(mRectF, mPaint)

        mPaint.reset()
        mPaint.isAntiAlias = true
        mPaint.color = overlayColor

        // Sized to the view on every draw and painted over the blurred image.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
    }
}
