/*
 * Glide transformation that scales the image to the requested size, then visits every pixel. A
 * pixel whose value is exactly 0 stays 0, and every other pixel is overwritten with the given
 * color. Equality, hash code and disk cache key depend only on that color.
 */
package com.zenlevo.hermesglide.trans

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.zenlevo.hermesglide.trans.BitmapTransformation
import java.security.MessageDigest

/**
 *  图片上色
 *  将所有非零像素替换为指定色值
 */
class ColorOverrideTransformation(val color: Int) : BitmapTransformation() {
    override fun equals(other: Any?): Boolean {
        return other is ColorOverrideTransformation && other.color == color
    }

    override fun hashCode(): Int {
        // For example, color 5 adds 10 to the id's hash. For large ARGB values the multiplication
        // wraps as Int.
        return id.hashCode() + color * 2
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is the id with the color's decimal value appended. Opaque black, for example,
        // appends -16777216.
        messageDigest.update((id + color).toByteArray(Key.CHARSET))
    }

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Filtered scaling can leave partly transparent edge pixels. These are nonzero, so they
        // also receive the full, opaque color.
        val scaledBitmap = Bitmap.createScaledBitmap(toTransform, outWidth, outHeight, true)
        for (x in 0 until scaledBitmap.width) {
            for (y in 0 until scaledBitmap.height) {
                // Only the exact value 0 counts as empty. A fully transparent pixel that still has
                // nonzero color bits gets recolored.
                if (scaledBitmap.getPixel(x, y) == 0) {
                    scaledBitmap.setPixel(x, y, 0)
                } else {
                    scaledBitmap.setPixel(x, y, color)
                }
            }
        }

        return scaledBitmap
    }


    companion object {
        const val id = "com.example.ColorOverrideTransformation"
    }
}
