/*
 * Unblocks one user after an are-you-sure prompt, and declining returns before any spinner or
 * request. On confirmation the client call runs under a spinner. The id is dropped from the local
 * blocked-by-me list only after that call succeeds, so a failed request leaves the list unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.nav.NavFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.alertAreYouSure
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireBlockingManager
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner

class UnblockUserLaunch(
	private val fragment: NavFragment,
	private val userId: Long
)
{
	suspend fun run()
	{
		if (!fragment.alertAreYouSure(R.string.kick_block_unblock_user_confirmation,
				R.string.action_unblock))
			return

		val action = fragment.showSpinner()
		try
		{
			val api = fragment.requireClient()
			api.unblockUser(userId)
			fragment.requireBlockingManager().removeFromBlockedByMe(userId)
		}
		catch (e: Exception)
		{
			fragment.handleError(e)
		}
		finally
		{
			action.end()
		}
	}
}
