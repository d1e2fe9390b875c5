@file:JvmName("SnapshotManagerKt")

package com.zenlevo.mercury.rtc

import android.graphics.Bitmap

// Converts a planar YUV 4:2:0 frame (Y plane, then U, then V) into an RGB bitmap.
fun pToBitmap(data: ByteArray, w: Int, h: Int): Bitmap {
    val rgb = IntArray(w * h)

    val frameSize = w * h
    val quarterSize = frameSize shr 2
    var yp = 0
    var uvp = frameSize + quarterSize
    var vpp = frameSize
    for (j in 0 until h) {
        for (i in 0 until w) {
            val Y = ((data[yp].toInt() and 0xff) - 16).coerceAtLeast(0)
            val U = (data[vpp].toInt() and 0xff) - 128
            val V = (data[uvp].toInt() and 0xff) - 128
            // Coefficients are scaled by 1024, so 1192 stands for about 1.164.
            var R = (Y * 1192 + V * 1634)
            var G = (Y * 1192 - U * 400 - V * 833)
            var B = (Y * 1192 + U * 2066)
            // 262143 is 2^18 − 1, which keeps 8 bits above the 10-bit fraction. For example, Y=255
            // and U=V=0 give 284888, which is clamped and then shifted down to 255.
            R = if (R < 0) 0 else if (R > 262143) 262143 else R
            G = if (G < 0) 0 else if (G > 262143) 262143 else G
            B = if (B < 0) 0 else if (B > 262143) 262143 else B
            rgb[yp] = R shl 6 and 0xff0000 or (G shr 2 and 0xff00) or (B shr 10 and 0xff)

            if ((yp and 1) == 1) {
                uvp++
                vpp++
            }
            yp++
        }
        if ((j and 1) == 0) {
            // After an even row the chroma pointers rewind, so each pair of rows shares one chroma
            // row.
            uvp -= w shr 1
            vpp -= w shr 1
        }
    }

    return Bitmap.createBitmap(rgb, w, h, Bitmap.Config.RGB_565)
}
