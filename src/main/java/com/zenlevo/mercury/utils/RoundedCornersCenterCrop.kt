package com.zenlevo.mercury.utils

import android.graphics.Bitmap
import java.security.MessageDigest
import pO8hxHjyrXMR2FPXUJsemKB.i1MWiwuiuUj4EwNKR

/**
 * Each corner has its own value, all defaulting to 0f.
 */
internal class RoundedCornersCenterCrop(
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomLeft: Float = 0f,
    private val bottomRight: Float = 0f
): pO8hxHjyrXMR2FPXUJsemKB.yR6QlLIUysfZQuNGnar4oi8rfR() {



    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Adds nothing to the disk cache key.
    }

    override fun transform(
        pool: IUTixLKBZxvVCLkY2ygryD6.yR6QlLIUysfZQuNGnar4oi8rfR,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val centerCrop = i1MWiwuiuUj4EwNKR.jegNbgqIjU9vyF8iZ6ebwOvHv(pool, toTransform, outWidth, outHeight)
        // The corner values act on the intermediate bitmap from the first call and are passed in
        // the order top-left, top-right, bottom-left, bottom-right.
        return i1MWiwuiuUj4EwNKR.TqPmgKnRtOC7DU3d(
            pool,
            centerCrop,
            pO8hxHjyrXMR2FPXUJsemKB.sQI5AhDc1Wva76zV0qbBDe(
                topLeft,
                topRight,
                bottomLeft,
                bottomRight
            )
        )
    }


}
