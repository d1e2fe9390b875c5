/*
 * View holder for the margined divider; its look comes entirely from the inflated layout, so
 * binding does nothing.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ItemDividerLineMarginHorizontalBinding

class DividerLineWithMarginViewHolder(binding: ItemDividerLineMarginHorizontalBinding) :
    ListItemViewHolder<DividerLineWithMarginHolder>(binding) {
    override fun onBind(itemHolder: DividerLineWithMarginHolder) {

    }
}
