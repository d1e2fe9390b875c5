package com.zenlevo.mercury.utils

import android.graphics.Bitmap
import java.nio.ByteBuffer
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

/**
 * Each corner has its own value, all defaulting to 0f.
 */
internal class RoundedCornersCenterCrop(
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomLeft: Float = 0f,
    private val bottomRight: Float = 0f
): BitmapTransformation() {



    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Adds the class name and the four corner values to the disk cache key.
        messageDigest.update(RoundedCornersCenterCrop::class.java.name.toByteArray(Charsets.UTF_8))
        messageDigest.update(
            ByteBuffer.allocate(16)
                .putFloat(topLeft)
                .putFloat(topRight)
                .putFloat(bottomLeft)
                .putFloat(bottomRight)
                .array()
        )
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val centerCrop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // The corner values act on the intermediate bitmap from the first call and are passed in
        // Glide's order top-left, top-right, bottom-right, bottom-left.
        return TransformationUtils.roundedCorners(
            pool,
            centerCrop,
            topLeft,
            topRight,
            bottomRight,
            bottomLeft
        )
    }


}
