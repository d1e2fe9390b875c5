/*
 * Builds a frame layout whose buttons can be swapped for a progress indicator. The first access to
 * elements scans the descendants, collecting the buttons and the image buttons and hiding one
 * progress bar and one text view. start() saves text sizes and drawables, blanks and disables the
 * buttons, and shows the progress views. end() restores each button from those lists by index, so
 * it needs a prior start() and unchanged child lists.
 */
package com.zenlevo.hermes.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.zenlevo.hermes.utils.forEachDescendants
import com.zenlevo.hermes.utils.makeGoneIf

class ProgressButtonLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyle, defStyleRes) {

    var savedTextSizes: List<Float>? = null
    var savedDrawables: List<Drawable>? = null
    val elements: Elements by lazy {
        val buttons = mutableListOf<Button>()
        val imageButtons = mutableListOf<ImageButton>()
        var progressBar: ProgressBar? = null
        var progressTextView: TextView? = null
        // Collect the child views and hide the progress views until start() is called
        this.forEachDescendants {
            // Button extends TextView, so it must be matched before the TextView branch. If there
            // are several ProgressBars or plain TextViews, the last one visited is kept.
            when (it) {
                is Button -> buttons += it
                is ImageButton -> imageButtons += it
                is ProgressBar -> progressBar = it.apply { isVisible = false }
                is TextView -> progressTextView = it.apply { isVisible = false }
            }
            false
        }
        Elements(
                buttons = buttons,
                imageButtons = imageButtons,
                progressBar = progressBar!!,
                progressTextView = progressTextView
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reading elements here runs the lazy scan, so the progress views are hidden as soon as
        // the layout is attached.
        elements
    }

    fun start(workingText: String? = null) {
        savedTextSizes = elements.buttons.map { it.textSize }
        savedDrawables = elements.imageButtons.map { it.drawable }
        elements.buttons.forEach {
            it.isClickable = false
            // A zero text size hides the label. The button stays disabled until end().
            it.textSize = 0f
        }
        elements.imageButtons.forEach {
            it.isClickable = false
            it.setImageDrawable(null)
        }

        elements.progressBar.isVisible = true
        elements.progressTextView?.apply {
            // Without workingText, the view keeps the text it already holds.
            if (workingText != null) text = workingText
            makeGoneIf(text.isEmpty())
        }
    }

    fun end() {
        // Calling this before start() fails on the null saved lists. The values are restored by
        // matching each index in elements to the saved list.
        elements.buttons.forEachIndexed { i, button ->
            button.isClickable = true
            // Saved sizes come from getTextSize(), which is in pixels
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, savedTextSizes!![i])
        }
        elements.imageButtons.forEachIndexed { i, imageButton ->
            imageButton.isClickable = true
            imageButton.setImageDrawable(savedDrawables!![i])
        }

        elements.progressBar.isVisible = false
        elements.progressTextView?.isVisible = false
    }

    /**
     * Child views found by the one-time scan. progressTextView is null when no plain TextView was
     * found.
     */
    data class Elements(
            val buttons: List<Button>,
            val imageButtons: List<ImageButton>,
            val progressBar: ProgressBar,
            val progressTextView: TextView?
    )
}
