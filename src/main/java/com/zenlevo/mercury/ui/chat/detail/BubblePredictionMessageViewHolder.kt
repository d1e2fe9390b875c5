/*
 * Abstract base that limits BubbleMessageViewHolder to prediction message holders and adds no
 * members.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.databinding.ViewDataBinding

abstract class BubblePredictionMessageViewHolder<T : BubblePredictionMessageHolder, B: ViewDataBinding>(binding: B, variant: Int)
     : BubbleMessageViewHolder<T, B>(binding, variant)
