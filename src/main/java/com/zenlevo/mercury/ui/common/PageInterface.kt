/*
 * Extension functions that switch a page's background between a color, a media image and an
 * unavailable watermark, using the page's background ImageView and a dimmer view. Each setter
 * updates both the view's background and its image source so only the chosen one shows, then
 * decides whether the dimmer is visible.
 */
package com.zenlevo.mercury.ui.common

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.graphics.drawable.LayerDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.zenlevo.hermes.utils.getColorCompat
import com.zenlevo.mercury.R
import com.zenlevo.mercury.db.EditingMedia
import com.zenlevo.mercury.db.toEditingMedia
import com.zenlevo.mercury.ui.common.view.binding_loadEditingMedia
import com.zenlevo.mercury.ui.common.view.binding_setBackgroundColor
import com.zenlevo.mercury.ui.common.view.loadImageDrawable
import com.zenlevo.mercury.ui.common.view.WaterMark
import com.zenlevo.mercury.utils.DrawableUtils
import com.zenlevo.mercurymodel.Media

interface PageInterface {
    val pageBackground: ImageView
    val listView: RecyclerView
    val backgroundDimmer: View
}

fun PageInterface.updateBackground(media: Media?) {
    updateEditingBackground(media?.toEditingMedia())
}

fun PageInterface.hideBackground() = updateBackgroundColorRes(R.color.page_default_background)

fun PageInterface.updateBackgroundColor(@ColorInt color: Int) {
    pageBackground.setBackgroundColor(color)
    clearImageSrc()
    backgroundDimmer.isGone = false
}

fun PageInterface.updateBackgroundColor(color: String?) {
    pageBackground.binding_setBackgroundColor(color)
    clearImageSrc()
    backgroundDimmer.isGone = color == null
}

fun PageInterface.updateBackgroundColorRes(@ColorRes color: Int) {
    pageBackground.setBackgroundResource(color)
    clearImageSrc()
    backgroundDimmer.isGone = false
}

/**
 * Loads the media as the image, then clears the background so an earlier color can't show through.
 * No media hides the dimmer.
 */
fun PageInterface.updateEditingBackground(media: EditingMedia?) {
    pageBackground.binding_loadEditingMedia(media)
    pageBackground.background = null
    backgroundDimmer.isGone = media == null
}

fun PageInterface.unavailableWaterMask(context: Context) {
    pageBackground.background = context.unavailableWaterMaskBuilder()
    clearImageSrc()
    backgroundDimmer.isGone = true
}

/**
 * Layers draw from first to last, so the black rectangle is at the bottom, the watermark built
 * from the unavailable string sits above it, and the colorBlack60 rectangle is on top.
 */
fun Context.unavailableWaterMaskBuilder(): LayerDrawable {
    val unavailable = getString(R.string.unavailable)
    val waterMark = WaterMark(unavailable)
    val waterMarkBackground = DrawableUtils.rectangle(ContextCompat.getColor(this, R.color.colorBlack60))
    val waterMarkBlackLiner = DrawableUtils.rectangle(ContextCompat.getColor(this, R.color.colorBlack))
    return LayerDrawable(arrayOf(waterMarkBlackLiner, waterMark, waterMarkBackground))
}

private fun PageInterface.clearImageSrc() = pageBackground.clearImageSrc()

/**
 * Replaces the image with a transparent rectangle so the view's background shows through.
 */
fun ImageView.clearImageSrc() =
        loadImageDrawable(DrawableUtils.rectangle(getColorCompat(R.color.transparent)))
