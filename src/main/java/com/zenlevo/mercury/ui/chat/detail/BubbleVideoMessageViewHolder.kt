/*
 * Abstract view-holder base that ties video bubbles to BubbleVideoMessageHolder items and forwards
 * the binding and variant unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.viewbinding.ViewBinding

abstract class BubbleVideoMessageViewHolder<T : BubbleVideoMessageHolder, B : ViewBinding> :
    BubbleMessageViewHolder<T, B> {
    constructor(
        binding: B,
        variant: Int
    ) : super(binding, variant)
}
