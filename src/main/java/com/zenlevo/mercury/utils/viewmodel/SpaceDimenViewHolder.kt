/*
 * Resizes a Space on every bind by replacing its layout params with sizes read from the holder's
 * dimension resources.
 */
package com.zenlevo.mercury.utils.viewmodel

import android.view.ViewGroup
import android.widget.Space
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import kotlin.math.roundToInt

class SpaceDimenViewHolder(private val spaceView: Space) :
    ListItemViewHolder<SpaceDimenHolder>(spaceView) {
    override fun onBind(itemHolder: SpaceDimenHolder) {
        // An id of zero means MATCH_PARENT. Otherwise the resolved pixel value is rounded; for
        // example, 7.5 becomes 8.
        spaceView.layoutParams = ViewGroup.LayoutParams(
            if (itemHolder.widthDim == 0) ViewGroup.LayoutParams.MATCH_PARENT else spaceView.context.resources.getDimension(itemHolder.widthDim).roundToInt(),
            if (itemHolder.heightDim == 0) ViewGroup.LayoutParams.MATCH_PARENT else spaceView.context.resources.getDimension(itemHolder.heightDim).roundToInt()
        )
    }
}
