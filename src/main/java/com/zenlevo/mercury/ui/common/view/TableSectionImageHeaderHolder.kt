/*
 * Holds a title, an optional image resource and a show flag for an image section header, plus an
 * optional click callback that the view holder attaches to the image.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.View
import androidx.annotation.DrawableRes
import com.zenlevo.hermes.viewmodel.ListItemHolder

class TableSectionImageHeaderHolder(
    val title: String,
    @DrawableRes val imageId: Int? = null,
    val showImage: Boolean = true //默认展示
) : ListItemHolder() {
    /**
     * Null means the image gets no click handling.
     */
    internal var imageOnClickListener: ((View, TableSectionImageHeaderHolder) -> Unit)? = null

    /**
     * 设置圖片的點擊事件
     */
    fun setImageOnClickListener(listener: ((View, TableSectionImageHeaderHolder) -> Unit)) {
        imageOnClickListener = listener
    }
}
