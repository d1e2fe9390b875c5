/*
 * Holds a lambda that inflates the private chat head binding, forwarding the inflater, nullable
 * parent and attach flag unchanged to the generated inflate call.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenlevo.mercury.databinding.ChatroomPrivateHeadBinding

private val PrivateHeadBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ChatroomPrivateHeadBinding = {
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean ->
    ChatroomPrivateHeadBinding.inflate(
        layoutInflater,
        viewGroup,
        b
    )
}
