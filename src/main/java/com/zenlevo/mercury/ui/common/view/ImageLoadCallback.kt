package com.zenlevo.mercury.ui.common.view

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * The loader's callback for one url: loads it into [view], sized [size] by [size] pixels.
 */
class ImageLoadCallback(private val view: ImageView, private val size: Int) : (String?) -> Unit {
    override fun invoke(url: String?) {
        Glide.with(view).load(url).override(size).into(view)
    }
}
