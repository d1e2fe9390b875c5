/*
 * Removes a member from a chat thread: reads the alert's first two options, sends kickOutMember
 * with the thread and target ids from the fragment's arguments, then goes back after a 200 ms
 * pause. A spinner spans the request and is ended in every case.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.hermes.utils.performBack
import com.zenlevo.mercury.ui.common.MercuryAlert
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercury.ui.common.requireClient
import com.zenlevo.mercury.ui.common.view.showSpinner
import kotlinx.coroutines.delay

class KickOutLaunch(
	private val host: Fragment,
	private val fragment: ChatNameCardFragment,
	private val alert: MercuryAlert,
)
{
	suspend fun run()
	{
		try
		{
			val action = fragment.showSpinner()
			try
			{
				val addMessages = alert.isChecked(0)
				val addUsers = alert.isChecked(1)

				val api = fragment.requireClient()
				val threadId = fragment.safeArgs.threadId
				val targetId = fragment.safeArgs.targetId
				api.kickOutMember(threadId, targetId, addMessages, addUsers)
				delay(200)
				fragment.performBack()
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
		catch (e: Exception)
		{
			// Reached when showSpinner or action.end throws, since the inner catch handles
			// failures of the request itself.
			host.handleError(e)
		}
	}
}
