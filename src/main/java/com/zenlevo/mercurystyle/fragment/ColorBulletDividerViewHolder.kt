/*
 * Binds the divider row in the color bullet list; onBind sets nothing, so the row shows its layout
 * unchanged.
 */
package com.zenlevo.mercurystyle.fragment

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercurystyle.databinding.ColorBulletDividerBinding

class ColorBulletDividerViewHolder(val binding: ColorBulletDividerBinding) : ListItemViewHolder<ColorBulletDividerHolder>(binding) {
    override fun onBind(itemHolder: ColorBulletDividerHolder) {

    }
}
