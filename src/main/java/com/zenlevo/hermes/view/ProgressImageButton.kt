/*
 * Draws a CircularProgressDrawable over the button while progressing. It saves the image alpha and
 * clickability on entry and restores them on exit. The spinner stops on detach and restarts on
 * attach if still progressing. Its bounds are recomputed from the view's size on each draw.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import kotlin.math.min

/**
 * Image button that can stand in a working state: while it shows progress its image is hidden, it
 * takes no taps, and a spinner turns at its centre. showProgress(false) gives the image and the
 * taps back.
 */
class ProgressImageButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyle) {

    private val spinner = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        setColorSchemeColors(Color.GRAY)
        // Using the button as callback, together with verifyDrawable, lets the spinner's animation
        // frames invalidate this view.
        callback = this@ProgressImageButton
    }

    var isProgressing = false
        private set

    private var savedImageAlpha = 255
    private var savedClickable = true

    fun showProgress(show: Boolean) = setProgressing(show)

    fun setProgressing(progressing: Boolean) {
        // A repeated call with the same state returns early, so the saved alpha and clickability
        // are not overwritten with the hidden values.
        if (progressing == isProgressing) return
        isProgressing = progressing
        if (progressing) {
            savedImageAlpha = imageAlpha
            savedClickable = isClickable
            imageAlpha = 0
            isClickable = false
            spinner.start()
        } else {
            spinner.stop()
            imageAlpha = savedImageAlpha
            isClickable = savedClickable
        }
        invalidate()
    }

    override fun verifyDrawable(dr: Drawable): Boolean = dr === spinner || super.verifyDrawable(dr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isProgressing) return
        // The spinner is 60% of the shorter side, centred and offset by scroll. For a 100×60 view:
        // size 36, left 32, top 12, stroke 3.6, radius 14.4.
        val size = (min(width, height) * 0.6f).toInt()
        val left = scrollX + (width - size) / 2
        val top = scrollY + (height - size) / 2
        spinner.setBounds(left, top, left + size, top + size)
        spinner.strokeWidth = size / 10f
        spinner.centerRadius = size / 2f - spinner.strokeWidth
        spinner.draw(canvas)
    }

    override fun onDetachedFromWindow() {
        spinner.stop()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isProgressing) spinner.start()
    }
}
