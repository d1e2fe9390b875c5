/*
 * Wraps the fragment's unfollow method as a (ProgressImageButton) -> Unit function and passes the
 * button straight through.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.view.ProgressImageButton

internal class UnfollowHandler(private val receiver: ChatNameCardFragment):
	(@JvmSuppressWildcards ProgressImageButton) -> @JvmSuppressWildcards Unit
{
	override fun invoke(p1: ProgressImageButton) = receiver.unfollow(p1)
}
