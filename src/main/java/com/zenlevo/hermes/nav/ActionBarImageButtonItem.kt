/*
 * An action-bar item that shows a drawable, with an optional tint, inside a FrameLayout wrapper
 * together with a red dot driven by a LiveData. buildViewImpl stacks the image under the dot and
 * observes showsRedDot for the given lifecycle owner. onEnabledOrNotChanged later dims the image
 * when the item is disabled.
 */
package com.zenlevo.hermes.nav

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.zenlevo.hermes.utils.makeGoneIf

class ActionBarImageButtonItem(
    @DrawableRes private val resId: Int,
    val showsRedDot: LiveData<Boolean> = MutableLiveData(false),
    @ColorInt private val color: Int? = null
) : ActionBarItem() {
    /**
     * Must be set before the view is built; it can adjust the image's FrameLayout params, such as
     * margins, at build time.
     */
    var extraMarginController: ((FrameLayout.LayoutParams) -> Unit)? = null
    override fun buildViewImpl(
        context: Context,
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ): View {
        val wrapper = FrameLayout(context).apply {
            // Children are not clipped to their own bounds, so an offset red dot can still show.
            clipChildren = false
        }
        val imageButton = ImageView(context).apply {
            setImageResource(resId)
            color?.also {
                imageTintList = ColorStateList.valueOf(it)
            }
            background = null
            setPadding(0, 0, 0, 0)
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                extraMarginController
                    ?.invoke(it)
            }
        }
        val redDot = buildRedDot(context)
        // Stays hidden until showsRedDot emits true.
        redDot.visibility = View.GONE
        wrapper.addView(imageButton)
        wrapper.addView(redDot)
        showsRedDot.observe(lifecycleOwner, Observer {
            redDot.makeGoneIf(!it)
        })
        return wrapper
    }


    override fun onEnabledOrNotChanged(view: View) {
        if (view is ViewGroup) {
            // Child 0 is the image, added before the dot, so only the image drops to half alpha
            // while the item is disabled.
            view.getChildAt(0)?.also {
                it.alpha = if (enabled) 1f else 0.5f
            }
        }
    }
}
