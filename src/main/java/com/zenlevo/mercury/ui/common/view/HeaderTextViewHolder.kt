/*
 * Binds a header item's title and content to their text views, showing each only when it has text.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.View
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.HeaderTextCellBinding

class HeaderTextViewHolder(val binding: HeaderTextCellBinding) : ListItemViewHolder<HeaderTextHolder>(binding) {
    override fun onBind(itemHolder: HeaderTextHolder) {
        binding.title.text = itemHolder.title
        // Null and empty strings both hide the view with GONE, so it takes no space in the layout.
        binding.title.visibility = if(itemHolder.title?.isNotEmpty() == true) { View.VISIBLE } else { View.GONE }

        binding.content.text = itemHolder.content
        binding.content.visibility = if(itemHolder.content?.isNotEmpty() == true) { View.VISIBLE } else { View.GONE }
    }
}
