/*
 * Sizes shared-object previews. A fixed height is picked per type, the view is laid out at nearly
 * full screen width, then scaled down to the available content width. The parent's height is
 * shrunk to match.
 */
@file:JvmName("ShareObjectMessageHolderKt")

package com.zenlevo.mercury.ui.chat.detail.message_holder

import android.view.View
import com.zenlevo.hermes.utils.screenDisplay
import com.zenlevo.mercury.utils.getPx

fun shareObjectViewHeight(type: Int): Float {
    return when (type) {
        53 -> 114f
        57 -> 169f
        56 -> 127f
        55 -> 182f
        else -> 0f
    }
}

fun scaleShareObjectView(contentView: View, fullHeight: Float, parent: View, contentWidth: Float) {
    val width = contentView.context.screenDisplay().widthPixels - getPx(36)
    // Both this view and parent must already have layout params, or the !! throws.
    contentView.layoutParams = contentView.layoutParams!!.apply {
        this.width = width
        this.height = getPx(fullHeight).toInt()
    }
    val widthScale = contentWidth / width
    val scale = widthScale
    val heightPx = getPx(fullHeight)
    contentView.scaleX = scale
    contentView.scaleY = scale
    // Scaling pivots on the view centre by default, so these shifts pull it back to the top-left.
    // With width 972 and contentWidth 486, scale is 0.5 and translationX is -243.
    contentView.translationX = -((width - contentWidth) / 2f)
    contentView.translationY = -((1f - scale) * heightPx / 2f)
    parent.layoutParams = parent.layoutParams!!.apply {
        this.height = getPx((fullHeight + 1f) * scale).toInt()
    }
}
