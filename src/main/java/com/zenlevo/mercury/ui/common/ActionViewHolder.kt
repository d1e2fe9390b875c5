/*
 * Binds an ActionHolder's actionUI to one action panel row, where showExtraBg chooses between two
 * title views that get the same text.
 */
package com.zenlevo.mercury.ui.common

import androidx.core.view.isVisible
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ActionPanelItemBinding

class ActionViewHolder (
    val binding: ActionPanelItemBinding
): ListItemViewHolder<ActionHolder>(binding) {

    override fun onBind(itemHolder: ActionHolder) {
        // When showExtraBg is true, the extra background and ntrTitle show and title hides; when
        // it is false, only title shows.
        binding.extraBg.isVisible = itemHolder.actionUI.showExtraBg

        binding.ntrTitle.setText(itemHolder.actionUI.title)
        binding.ntrTitle.isVisible = itemHolder.actionUI.showExtraBg
        binding.title.isVisible = !itemHolder.actionUI.showExtraBg

        binding.image.setImageResource(itemHolder.actionUI.imageRes)
        binding.title.setText(itemHolder.actionUI.title)
        // The color field holds a color resource id, which is resolved through the view's
        // resources.
        binding.title.setTextColor(
            binding.root.context.resources.getColor(itemHolder.actionUI.color)
        )
    }
}
