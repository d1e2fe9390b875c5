/*
 * Binds a TableSwitchCellHolder to the switch row layout. On every bind it copies the text, sizes,
 * colour, text style and icon onto the views. It also passes the holder's LiveData for alpha,
 * open, enabled and loading state to the binding. Switch changes come back through toggleOpen,
 * which updates isOpen and then calls the holder's listener.
 */
package com.zenlevo.mercury.ui.common.view

import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.TableSwitchCellBinding
import com.zenlevo.mercury.ui.common.boldStyle
import com.zenlevo.mercury.utils.px

class TableSwitchCellViewHolder(val binding: TableSwitchCellBinding) :
    ListItemViewHolder<TableSwitchCellHolder>(binding) {

    override fun onBind(itemHolder: TableSwitchCellHolder) {

        binding.liveAlpha = itemHolder.liveAlpha
        binding.title.text = itemHolder.title
        binding.title.boldStyle(itemHolder.boldStyle)
        binding.subtitle.text = itemHolder.subTitle

        // Sizes are in dp, so the default 16f title is 16dp and does not follow the user's font
        // scale as sp would.
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, itemHolder.titleSize)
        binding.subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, itemHolder.subTitleSize)

        // Only null hides the subtitle; GONE also removes its space.
        binding.subtitle.visibility = if (itemHolder.subTitle != null) View.VISIBLE else View.GONE

        if (itemHolder.indicatorRes != null) {
            binding.indicator.visibility = View.VISIBLE
            binding.indicator.setImageResource(itemHolder.indicatorRes!!)
        } else {
            binding.indicator.visibility = View.GONE
        }

        // The old listener is cleared before the new row's state is bound, so switch updates from
        // that binding do not reach the previous row's holder.
        binding.switcher.setOnCheckedChangeListener(null)
        binding.isOpen = itemHolder.isOpen
        binding.isEnabled = itemHolder.isEnabled
        binding.isLoading = itemHolder.isLoading
        binding.switcher.setOnCheckedChangeListener { button, isChecked ->
            toggleOpen(itemHolder, button, isChecked)
        }

        // Only a non-null TextInfo changes the subtitle colour.
        itemHolder.subTitleTextInfo?.let {
            binding.subtitle.setTextColor(it.textColor)
        }

        // 0 is the marker for no style, so the title keeps its current appearance.
        if (itemHolder.titleStyle != 0) {
            binding.title.setTextAppearance(itemHolder.titleStyle)
        }

        // Width and height both take the same indicatorSize through px, giving a square icon.
        if (itemHolder.indicatorSize != null) {
            val layoutParams = binding.indicator.layoutParams
            layoutParams.width = itemHolder.indicatorSize.px
            layoutParams.height = itemHolder.indicatorSize.px
            binding.indicator.layoutParams = layoutParams
        }

    }

    private fun toggleOpen(
        itemHolder: TableSwitchCellHolder,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // Drops changes that already match isOpen, such as the switch being set from isOpen
        // itself, so only real toggles pass. Example: isOpen false, user turns it on, so isOpen
        // becomes true and the listener gets true.
        if (isChecked != itemHolder.isOpen.value) {
            // isOpen is written first, so the listener already sees the new value.
            itemHolder.isOpen.value = isChecked
            itemHolder.onCheckedListener?.invoke(itemHolder, isChecked)
        }
    }
}
