/*
 * Implements a vertical volume bar with a toggle button. Tapping the button container shows or
 * hides the bar through attachToFrame, and a touch on the view maps its y position to a fraction
 * from 0 to 1. While the bar is visible, onInterceptTouchEvent takes a gesture away from the
 * children once it moves vertically farther than the button container's height. onTouchEvent then
 * calls each listener's onStart and onChange on DOWN, onChange on MOVE, and onStop on UP or
 * CANCEL. setVolume sets a level without a gesture and reports it with fromUser false, and the
 * built-in listener copies every change onto the button's volume state.
 */
package com.zenlevo.mercury.ui.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.setOnClick
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.LayoutVolumeControlViewBinding
import com.zenlevo.mercury.ui.common.volumeState
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class VolumeControlView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    /**
     * The binding is inflated with attachToParent true, so the layout's views become children of
     * this LinearLayout.
     */
    val inflate = LayoutVolumeControlViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val barHeight: Int
        get() = height

    /**
     * This margin is kept free at the top and bottom of the bar. A DOWN inside it is ignored, and
     * realBarHeight is the height that remains, for example 200 px with a 10 px edge gives 180 px.
     */
    private val edge: Int
        get() = dipToPx(5f)
    private val realBarHeight: Int
        get() = barHeight - edge * 2

    private val volumeChangeListeners = mutableListOf<VolumeChangeListener>()

    fun addVolumeChangeListener(volumeChangeListener: VolumeChangeListener){
        volumeChangeListeners.add(volumeChangeListener)
    }

    /**
     * This is checked on ACTION_UP over the button container. Returning false suppresses the
     * click, so the bar is not toggled and buttonClickListener is not called.
     */
    var buttonInterceptor: () -> Boolean = {
        true
    }

    var buttonClickListener: OnClickListener? = null

    fun notifyVolumeGone(){
        inflate.volumeAdjust.visibility = GONE
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.VolumeControlView)
        // Bar height, 71dp when unset.
        val dimension: Float = typedArray.getDimension(R.styleable.VolumeControlView_volumeBarHeight, dipToPx(71f).toFloat())
        typedArray.recycle()
        inflate.volumeAdjust.updateLayoutParams<LinearLayout.LayoutParams> {
            height = dimension.toInt()
        }

        // DOWN returns true so the container keeps receiving the gesture, and the click is fired
        // by hand on UP. Returning false there passes the UP on to the container's own
        // onTouchEvent.
        inflate.volumeAdjustButtonContainer.setOnTouchListener { v, event ->
            when(event?.action){
                MotionEvent.ACTION_DOWN -> true
                MotionEvent.ACTION_UP -> {
                    if (buttonInterceptor.invoke())
                        v.performClick()
                    false
                }
                else -> false
            }
        }

        inflate.volumeAdjustButtonContainer.setOnClick { attachToFrame(this, inflate.volumeAdjustButtonContainer) }

        // This listener is registered first, so it runs before any listener added later. Its
        // onStart always allows the gesture.
        addVolumeChangeListener(object : VolumeChangeListener{
            override fun onChange(percent: Double, fromUser: Boolean) {
                inflate.volumeAdjustButton.volumeState(percent)
            }
            override fun onStart(percent: Double): Boolean {
                return true
            }

            override fun onStop() {
            }
        })

    }

    /**
     * This is the y of the last ACTION_DOWN and is not updated on MOVE, so the distance is
     * measured from where the gesture began.
     */
    var lastY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN){
            lastY = ev.y
        }
        if (inflate.volumeAdjust.visibility == VISIBLE){
            kotlin.run {
                if (ev?.action == MotionEvent.ACTION_MOVE) {
                    // Example: with a 48 px container and DOWN at y 300, a MOVE at y 240 is 60 px
                    // away. The gesture is then taken from the children and sent to this view's
                    // onTouchEvent.
                    if (abs(lastY - ev.y) > inflate.volumeAdjustButtonContainer.height){
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * This is cleared when a listener's onStart returns false. The rest of that gesture is then
     * consumed without notifying any listener.
     */
    var currentIsValid = true
    /**
     * This is set by the first MOVE. An UP without it counts as a tap and calls performClick, and
     * UP and CANCEL reset it for the next gesture.
     */
    var moved = false
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                currentIsValid = true
                return kotlin.run {
                    // A DOWN in the top or bottom edge returns false, so this view takes no part
                    // in the rest of that gesture.
                    if (event.y > height - edge) return@run false
                    if (event.y < edge) return@run false
                    val current = produceCurrentValue(event)
                    // Listeners are asked in order, and the first false ends the loop. Later
                    // listeners get no onStart, no listener gets onChange, and the DOWN is still
                    // consumed.
                    volumeChangeListeners.forEach {
                        if (!it.onStart(current)){
                            currentIsValid = false
                            return@run true
                        }
                    }
                    volumeChangeListeners.forEach {
                        it.onChange(current, true)
                    }
                    inflate.volumeAdjust.current = current
                    invalidate()
                    true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                return kotlin.run {
                    if (!currentIsValid) return@run true
                    val current = produceCurrentValue(event)
                    inflate.volumeAdjust.current = current
                    volumeChangeListeners.forEach {
                        it.onChange(current, true)
                    }
                    if (!moved)
                        moved = true;
                    invalidate()
                    true
                }
            }
            MotionEvent.ACTION_UP -> {
                return kotlin.run {
                    if (!currentIsValid) return@run true
                    if (!moved){
                        performClick()
                    }
                    moved = false
                    volumeChangeListeners.forEach {
                        it.onStop()
                    }
                    invalidate()
                    true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                return kotlin.run {
                    if (!currentIsValid) return@run true
                    moved = false
                    volumeChangeListeners.forEach {
                        it.onStop()
                    }
                    invalidate()
                    true
                }
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * The value is measured up from the bottom of the usable bar. With height 200, edge 10 and y
     * 55, the result is (200 − 55 − 10) / 180 = 0.75. A y in the top edge gives more than 1 and is
     * clamped to 1.0, and a y in the bottom edge is clamped to 0.0.
     */
    private fun produceCurrentValue(event: MotionEvent): Double {
        val currentHeightFromBottom = barHeight - event.y - edge
        val temp = (currentHeightFromBottom * 1.0 / realBarHeight)
        return if (temp < 0) 0.0
        else if (temp > 1) 1.0
        else temp
    }

    /**
     * Unlike a touch, this calls no onStart or onStop and does not invalidate.
     */
    fun setVolume(percent: Double){
        inflate.volumeAdjust.current = percent
        volumeChangeListeners.forEach {
            it.onChange(percent, false)
        }
    }

    interface VolumeChangeListener{
        fun onChange(percent: Double, fromUser: Boolean)
        fun onStart(percent: Double): Boolean
        fun onStop()
    }

    companion object {
        /**
         * The click of the button container [frame]: toggles the bar and passes the click on to
         * buttonClickListener. Returns Unit as an object, the form the Java callback that forwards
         * here returns.
         */
        @JvmStatic
        fun attachToFrame(view: VolumeControlView, frame: FrameLayout): Any = with(view) {
            // The visibility is flipped before buttonClickListener runs, so the listener sees the
            // new state.
            inflate.volumeAdjust.visibility = if (inflate.volumeAdjust.visibility == VISIBLE) GONE else VISIBLE
            buttonClickListener?.onClick(frame)
            Unit
        }
    }
}
