/*
 * Binds a ColorBulletHolder to a bullet view. Both the selected and the unselected images get an
 * oval drawable in the item's color, and clicks pass that color to the holder's callback.
 */
package com.zenlevo.mercurystyle.fragment

import com.zenlevo.hermes.utils.ShapedDrawables
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercurystyle.databinding.ColorBulletViewBinding

class ColorBulletViewHolder(val binding: ColorBulletViewBinding) : ListItemViewHolder<ColorBulletHolder>(binding) {
    override fun onBind(itemHolder: ColorBulletHolder) {
        binding.viewModel = itemHolder
        binding.selectedImage.setImageDrawable(ShapedDrawables.getOval(0f, 0, itemHolder.colorRgb))
        binding.unselectedImage.setImageDrawable(ShapedDrawables.getOval(0f, 0, itemHolder.colorRgb))
    }

    override fun onViewClick(itemHolder: ColorBulletHolder) {
        super.onViewClick(itemHolder)
        // With no callback, a click does nothing beyond the base handling.
        itemHolder.onClickEvent?.invoke(itemHolder.colorRgb)
    }
}
