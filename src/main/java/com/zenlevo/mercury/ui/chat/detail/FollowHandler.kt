/*
 * Wraps the fragment's follow method as a (ProgressTextButton) -> Unit function and passes the
 * button straight through.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.view.ProgressTextButton

internal class FollowHandler(private val receiver: ChatNameCardFragment):
	(@JvmSuppressWildcards ProgressTextButton) -> @JvmSuppressWildcards Unit
{
	override fun invoke(p1: ProgressTextButton) = receiver.follow(p1)
}
