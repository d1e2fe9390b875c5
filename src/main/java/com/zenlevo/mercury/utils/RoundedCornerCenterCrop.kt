/*
 * A Glide bitmap transformation that center-crops the source to the requested size, then rounds
 * all corners by one radius. The radius also enters the disk cache key.
 */
package com.zenlevo.mercury.utils

import android.graphics.Bitmap
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

internal class RoundedCornerCenterCrop(val radius: Int = 0) : BitmapTransformation() {


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Adds the class name and radius to the disk cache key.
        messageDigest.update((RoundedCornerCenterCrop::class.java.name + radius).toByteArray(Charsets.UTF_8))
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Rounding acts on the cropped bitmap, so the radius is in output pixels; the default 0
        // leaves square corners.
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius)
    }

}
