/*
 * Stateless function object that turns an inflated view into a FragmentChatNamecardBinding through
 * that class's bind call.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.FragmentChatNamecardBinding

internal object ChatNameCardBinding : (@JvmSuppressWildcards View) -> @JvmSuppressWildcards FragmentChatNamecardBinding
{
	override fun invoke(p1: View) = FragmentChatNamecardBinding.bind(p1)
}
