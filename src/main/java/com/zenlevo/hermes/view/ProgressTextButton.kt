/*
 * Puts a text view into a busy state. Entering progress saves the text colours and clickability,
 * tints the spinner with the current text colour and makes the text transparent; leaving restores
 * both. The spinner stops on detach, restarts on attach if still progressing, and is sized from
 * the view on each draw.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import kotlin.math.min

/**
 * Text button that can stand in a working state: while it shows progress its label is hidden, it
 * takes no taps, and a spinner in the label's colour turns at its centre. hideProgress() gives the
 * label and the taps back.
 */
class ProgressTextButton @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    private val spinner = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        // The callback plus verifyDrawable let the spinner's frames redraw this view.
        callback = this@ProgressTextButton
    }

    var isProgressing = false
        private set

    private var savedTextColors: ColorStateList? = null
    private var savedClickable = true

    fun showProgress() = setProgressing(true)

    fun hideProgress() = setProgressing(false)

    fun setProgressing(progressing: Boolean) {
        // Returns early so a second showProgress does not save the transparent colour as the one
        // to restore.
        if (progressing == isProgressing) return
        isProgressing = progressing
        if (progressing) {
            savedTextColors = textColors
            savedClickable = isClickable
            // Tinted before the text goes transparent, so the spinner takes the visible colour.
            spinner.setColorSchemeColors(currentTextColor)
            setTextColor(Color.TRANSPARENT)
            isClickable = false
            spinner.start()
        } else {
            spinner.stop()
            // The whole ColorStateList is restored, so colours for states such as pressed or
            // disabled come back too.
            savedTextColors?.let { setTextColor(it) }
            isClickable = savedClickable
        }
        invalidate()
    }

    override fun verifyDrawable(who: Drawable): Boolean = who === spinner || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!isProgressing) return
        // The stroke is a tenth of the size and the radius is half the size minus the stroke,
        // which keeps the ring inside its bounds.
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
