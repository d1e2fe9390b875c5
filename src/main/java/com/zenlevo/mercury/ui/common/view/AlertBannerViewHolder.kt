/*
 * Binds an alert banner item to its cell by copying the item's title into the binding's title
 * view.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.AlertBannerCellBinding

class AlertBannerViewHolder(val binding: AlertBannerCellBinding) : ListItemViewHolder<AlertBannerHolder>(binding) {
    override fun onBind(itemHolder: AlertBannerHolder) {
        binding.title.text = itemHolder.title
    }
}
