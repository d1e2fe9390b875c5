/*
 * Binds a TopUpPaymentHeader to its view, applying the holder's top-padding resource and showing
 * its title.
 */
package com.zenlevo.mercury.ui.wallet

import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import com.zenlevo.hermes.viewmodel.ListItemViewHolder
import com.zenlevo.hermes.viewmodel.OnRecycledHandlerCollector
import com.zenlevo.mercury.databinding.ViewHolderTopUpPaymentBinding

class TopUpPaymentHeaderViewHolder(
    val binding: ViewHolderTopUpPaymentBinding,
) : ListItemViewHolder<TopUpPaymentHeader>(binding) {

    override fun onBind(itemHolder: TopUpPaymentHeader, lifecycleOwner: LifecycleOwner, onRecycled: OnRecycledHandlerCollector) {
        binding.root.updatePadding(
            top = binding.root.resources.getDimension(itemHolder.topPadding).toInt(),
        )
        binding.text.text = itemHolder.title
    }

    /**
     * Maps true to a quarter turn of 90 degrees and false to no rotation.
     */
    private fun computeRotation(newState: Boolean) = if (newState) 90f else 0f
}
