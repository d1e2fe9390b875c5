/*
 * Holds a lambda that inflates the AI chat header binding, passing the inflater, nullable parent
 * and attach-to-parent flag unchanged to the generated inflate call.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenlevo.mercury.databinding.LayoutAiChatHeaderBinding

private val AiChatHeaderBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LayoutAiChatHeaderBinding = {
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean ->
    LayoutAiChatHeaderBinding.inflate(
        layoutInflater,
        viewGroup,
        b
    )
}
