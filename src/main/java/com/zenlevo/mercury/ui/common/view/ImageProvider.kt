/*
 * Defines the image source that the grid and its bindings use: fitted sizes and URLs for a target
 * size, a video flag and media identifiers. It is Parcelable and convertible to editing media.
 */
package com.zenlevo.mercury.ui.common.view

import android.os.Parcelable
import android.util.Size
import com.zenlevo.mercury.db.EditingMediaConvertable

interface ImageProvider: EditingMediaConvertable, Parcelable {
    fun getBestFitViewSize(boundingSize: Size, keepsSizeIfSmaller: Boolean = true): Size
    fun getBestFitImageUrl(targetSize: Size): String
    val bestQualityImageUrl: String
    fun getHeightForWidth(width: Int): Int
    fun getImageUrlByIndex(index: Int): String
    val isVideo: Boolean
    val mediaId: String?
    val mediaLevel: Int?
}
