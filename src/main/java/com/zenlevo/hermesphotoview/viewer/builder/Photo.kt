package com.zenlevo.hermesphotoview.viewer.builder

import android.view.View
import android.widget.ImageView
import kotlin.reflect.KClass

/**
 * One page of the image viewer: the view class it is shown in, and how it loads into that view
 * and into the transition image.
 */
interface Photo {
    /**
     * Class of the page view; the viewer builds it through its (Context) constructor.
     */
    val photoViewClass: KClass<out View>

    fun isScaled(photoView: View): Boolean

    fun resetScale(photoView: View)

    fun loadIntoPhotoView(photoView: View)

    fun loadIntoTransitionView(transitionView: ImageView)

    /**
     * Called once the page view exists, before it loads.
     */
    fun onBindToPhotoView(photoView: View) {}

    /**
     * Called when the page view leaves the pager.
     */
    fun onRecycled(photoView: View) {}
}
