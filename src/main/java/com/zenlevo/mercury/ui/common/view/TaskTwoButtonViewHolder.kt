/*
 * Spaces a side-by-side button pair by giving each button half of the holder's distance as the
 * margin on its inner side.
 */
package com.zenlevo.mercury.ui.common.view

import android.view.ViewGroup
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.mercury.databinding.ViewHolderTwoButtonBinding

class TaskTwoButtonViewHolder(val binding: ViewHolderTwoButtonBinding) :
    ListItemViewHolder<TaskTwoButtonItemHolder>(binding) {

    override fun onBind(itemHolder: TaskTwoButtonItemHolder) {
        val negativeButton = binding.negativeButton
        val negativeParams = negativeButton.layoutParams
        if (negativeParams is ViewGroup.MarginLayoutParams) {
            // Integer division drops an odd remainder: distance 9 gives 4 and 4, a gap of 8.
            // Margins change only when the parent supplies margin-aware params.
            negativeParams.marginEnd = itemHolder.distance / 2
            // Assigning the params back makes the button lay out again with the new margin.
            negativeButton.layoutParams = negativeParams
        }
        val positiveButton = binding.positiveButton
        val positiveParams = positiveButton.layoutParams
        if (positiveParams is ViewGroup.MarginLayoutParams) {
            positiveParams.marginStart = itemHolder.distance / 2
            positiveButton.layoutParams = positiveParams
        }
    }
}
