/*
 * Scales a bitmap so it covers the target size and moves it vertically according to position,
 * drawing the result into a bitmap taken from Glide's pool. transform gets the destination
 * rectangle from crop and draws the whole source into it. The cache key includes position, so each
 * position is cached separately.
 */
package com.zenlevo.hermesglide.trans

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.max

/**
 * 将图片等比缩放至铺满目标尺寸，并按 [position] 调整纵向位置：
 *   图片自上而下 (1 - [position]) 处对齐到目标区域的纵向中点，图片顶部不会低于目标区域顶部。
 *   [position] 越大，图片越靠下。
 */
data class PositionTransformation(val position: Float) : BitmapTransformation() {

    /**
     * The canvas clips any part of the rectangle that falls outside the result. ARGB_8888 is used
     * when the source config is null.
     */
    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val config = toTransform.config ?: Bitmap.Config.ARGB_8888
        val result = pool[outWidth, outHeight, config]
        result.setHasAlpha(true)
        result.density = toTransform.density
        val inWidth = toTransform.width
        val inHeight = toTransform.height
        val crop = position.crop(outWidth, outHeight, inWidth, inHeight)
        val canvas = Canvas(result)
        canvas.drawBitmap(toTransform, null, crop, null)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((ID + position).toByteArray(Key.CHARSET))
    }

    companion object {
        private const val TAG = "PositionTransformation"
        private const val VERSION = 1
        private const val ID = "com.example.PositionTransformation.$VERSION"
    }
}

private fun Float.crop(outWidth: Int, outHeight: Int, inWidth: Int, inHeight: Int): RectF {
    val widthPercentage = outWidth / inWidth.toFloat()
    val heightPercentage = outHeight / inHeight.toFloat()
    val scaleFactor = max(widthPercentage, heightPercentage)
    val scaledWidth = inWidth.toFloat() * scaleFactor
    val scaledHeight = inHeight.toFloat() * scaleFactor
    val left = (outWidth - scaledWidth) / 2.0f
    // This is the fraction of the scaled height to shift the image up. For example, 100x200 into
    // 100x100 gives scale 1, and at position 0.5 this is 1-0.5-0.25 = 0.25, so the rectangle
    // becomes (0,-50,100,150).
    var top = 1 - this - outHeight / 2.0f / scaledHeight

    // 在纵向的时候，可若该格子放不下，则坚决放在最上方。
    if (top < 0) top = 0f

    // Turns the fraction into a pixel offset. At position 0.9 in the same example, -0.15 is
    // clamped to 0, so the image top meets the target top.
    top = -top * scaledHeight
    return RectF(left, top, left + scaledWidth, top + scaledHeight)
}
