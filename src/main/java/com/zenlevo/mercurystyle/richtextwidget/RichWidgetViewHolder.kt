/*
 * Binds a widget item by handing it to the layout's data binding as its view model.
 */
package com.zenlevo.mercurystyle.richtextwidget

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercurystyle.databinding.RichWidgetBinding

class RichWidgetViewHolder(val binding: RichWidgetBinding) : ListItemViewHolder<RichWidgetHolder>(binding) {
    override fun onBind(itemHolder: RichWidgetHolder) {
        binding.viewModel=itemHolder
    }
}
