package com.zenlevo.mercury.utils

import android.graphics.Bitmap
import java.security.MessageDigest
import pO8hxHjyrXMR2FPXUJsemKB.i1MWiwuiuUj4EwNKR

internal class RoundedCornerCenterCrop(val radius: Int = 0) : pO8hxHjyrXMR2FPXUJsemKB.yR6QlLIUysfZQuNGnar4oi8rfR() {


    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Adds nothing to the disk cache key.
    }

    override fun transform(pool: IUTixLKBZxvVCLkY2ygryD6.yR6QlLIUysfZQuNGnar4oi8rfR, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The radius is applied to the bitmap returned by the inner call, not to toTransform; 0 is
        // the default radius.
        return i1MWiwuiuUj4EwNKR.dxTNyGdDACEC(pool, i1MWiwuiuUj4EwNKR.jegNbgqIjU9vyF8iZ6ebwOvHv(pool, toTransform, outWidth, outHeight), radius)
    }

}
