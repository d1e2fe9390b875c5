/*
 * Applies a SpaceHolder's width and height directly as the Space's layout params on every bind.
 */
package com.zenlevo.mercury.utils.viewmodel

import android.view.ViewGroup
import android.widget.Space
import com.zenlevo.hermes.viewmodel.ListItemViewHolder

class SpaceViewHolder(private val spaceView: Space) :
    ListItemViewHolder<SpaceHolder>(spaceView) {
    override fun onBind(itemHolder: SpaceHolder) {
        // The values go straight into LayoutParams, so they are pixel sizes or constants such as
        // MATCH_PARENT.
        spaceView.layoutParams = ViewGroup.LayoutParams(itemHolder.width, itemHolder.height)
    }
}
