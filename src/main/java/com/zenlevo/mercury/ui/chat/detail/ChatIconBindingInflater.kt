/*
 * Holds a lambda that inflates the chatroom head binding, forwarding the inflater, nullable parent
 * and attach flag unchanged to the generated inflate call.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenlevo.mercury.databinding.ChatroomHeadBinding

private val ChatIconBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ChatroomHeadBinding = {
    layoutInflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean ->
    ChatroomHeadBinding.inflate(
        layoutInflater,
        viewGroup,
        b
    )
}
