/*
 * Sets the two labels of the vertical button pair by passing the holder's ids to getString on the
 * binding.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.utils.getString
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ViewHolderTwoButtonVerticalBinding

class TaskVerticalTwoButtonViewHolder(val binding: ViewHolderTwoButtonVerticalBinding) :
    ListItemViewHolder<TaskVerticalTwoButtonItemHolder>(binding) {

    override fun onBind(itemHolder: TaskVerticalTwoButtonItemHolder) {
        // Runs on every bind, so a reused row always shows the current holder's labels.
        binding.negativeButton.text = binding.getString(itemHolder.negativeButton)
        binding.positiveButton.text = binding.getString(itemHolder.positiveButton)
    }
}
