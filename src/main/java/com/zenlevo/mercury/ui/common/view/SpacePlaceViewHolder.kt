/*
 * Binds a SpacePlaceHolder by giving the root view full-width, wrap-content FrameLayout params
 * whose top margin is the holder's height.
 */
package com.zenlevo.mercury.ui.common.view

import android.widget.FrameLayout

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.SpaceHolderLayoutBinding

class SpacePlaceViewHolder(val binding: SpaceHolderLayoutBinding) :
    ListItemViewHolder<SpacePlaceHolder>(binding) {

    override fun onBind(itemHolder: SpacePlaceHolder) {
        // New params are created on every bind, so a recycled view never keeps an earlier item's
        // margin.
        binding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).also { layoutParams ->
            layoutParams.setMargins(0, itemHolder.height, 0, 0)
        }
    }
}
