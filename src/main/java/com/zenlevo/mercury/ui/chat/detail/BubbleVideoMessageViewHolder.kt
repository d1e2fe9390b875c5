package com.zenlevo.mercury.ui.chat.detail

import binding.ItemBinding

/**
 * Adds no behaviour; it only limits T to video message holders.
 */
abstract class BubbleVideoMessageViewHolder<T : BubbleVideoMessageHolder, B : ItemBinding> :
    BubbleMessageViewHolder<T, B> {
    constructor(
        binding: B,
        variant: Int
    ) : super(binding, variant)
}
