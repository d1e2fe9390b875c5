package com.zenlevo.hermesglide.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows a failed load with [errorScaleType] over the [errorBackgroundRes] background; a later
 * successful load puts the view's own scale type and background back.
 */
open class ScaleErrorImageViewTarget(
    view: ImageView,
    private val errorScaleType: ImageView.ScaleType,
    @DrawableRes private val errorBackgroundRes: Int
) : DrawableImageViewTarget(view) {
    private val originalScaleType: ImageView.ScaleType = view.scaleType
    private val originalBackground: Drawable? = view.background

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.scaleType = errorScaleType
        view.setBackgroundResource(errorBackgroundRes)
        super.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.scaleType = originalScaleType
        view.background = originalBackground
        super.onResourceReady(resource, transition)
    }
}
