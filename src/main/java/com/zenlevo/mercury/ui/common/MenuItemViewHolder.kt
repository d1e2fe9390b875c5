/*
 * Binds a MenuItemHolder into a menu cell, changing the cell's look from the item's itemUI
 * settings. When the item has a background, it first sets image sizes, margins, padding and the
 * rounded background. It then sets the title and subtitle text style, size and ellipsizing, and
 * finally passes the holder to the binding and sets the subtitle line limit.
 */
package com.zenlevo.mercury.ui.common

import android.graphics.Typeface
import android.net.Uri
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermes.utils.getDrawableCompat
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.MenuItemCellBinding

class MenuItemViewHolder(private val binding: MenuItemCellBinding) :
    ListItemViewHolder<MenuItemHolder>(binding) {

    override fun onBind(itemHolder: MenuItemHolder) {
        // The sizes, margins, padding and background below are set only for items with a
        // background; nothing here changes them for items without one.
        if (itemHolder.menuItem.itemUI.hasBg) {
            (binding.folderImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = binding.root.dipToPx(8f)
                topMargin = binding.root.dipToPx(8f)
                width = binding.root.dipToPx(50f)
                height = binding.root.dipToPx(50f)
                binding.folderImage.layoutParams = this
            }
            (binding.headImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = binding.root.dipToPx(8f)
                topMargin = binding.root.dipToPx(8f)
                width = binding.root.dipToPx(50f)
                height = binding.root.dipToPx(50f)
                binding.headImage.layoutParams = this
            }
            binding.menuContainer.background = binding.root.getDrawableCompat(R.drawable.background_white_10_round_8)

            binding.root.dipToPx(8f).let {
                binding.menuContainer.setPadding(it, 0, it, 0)
            }
            ((binding.menuContainer.layoutParams) as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = binding.root.dipToPx(18f)
            }.let {
                binding.menuContainer.layoutParams = it
            }
            // The default link icon is used only when the item gives no linkIcon of its own and
            // isKnownType is true.
            if (itemHolder.menuItem.itemUI.linkIcon == null && itemHolder.menuItem.itemUI.isKnownType) {
                Uri.parse(itemHolder.menuItem.itemUI.subtitle ?: "").let {
                    if (it.scheme == null) {
                        val href = "https://$it"
                        Uri.parse(href)
                    } else {
                        it
                    }
                }.also {

                    binding.linkIcon.setImageResource(R.drawable.ic_default_link)
                }
            }
        }
        // The title uses the medium style only when there is no subtitle and titleBold is not
        // true; in every other case it uses the bold style.
        if (itemHolder.menuItem.itemUI.subtitle == null && itemHolder.menuItem.itemUI.style.titleBold != true) {
            binding.title.setTextAppearance(R.style.textInterMedium)
        } else {
            binding.title.setTextAppearance(R.style.textInterBold)
        }

        // Custom sizes are set before the masonry check, so a masonry item's title always ends up
        // at 16.
        itemHolder.menuItem.itemUI.style.titleSize?.toInt()?.let {
            binding.title.setTextSize(it.toFloat())
        }
        itemHolder.menuItem.itemUI.style.subTitleTextSize?.toInt()?.let {
            binding.subTitle.setTextSize(it.toFloat())
        }

        // The bold typeface is set after the text appearance, so it stays in place whichever style
        // was chosen above.
        itemHolder.menuItem.itemUI.style.titleBold?.let {
            if (it) {
                binding.title.setTypeface(null, Typeface.BOLD)
            }
        }

        binding.subTitle.ellipsize = itemHolder.menuItem.itemUI.style.subtitleEllipsize

        if (itemHolder.menuItem.itemUI.style.useMasonryFont) {
            val font = ResourcesCompat.getFont(binding.root.context, R.font.inter_medium)
            binding.title.typeface = font
            binding.title.setTextSize(16f)
        }

        binding.viewModel = itemHolder
        // The subtitle line limit changes only when titleMaxLine is not null; otherwise the view
        // keeps its current maxLines.
        itemHolder.titleMaxLine?.let {
            binding.subTitle.maxLines = it
        }
    }
}
