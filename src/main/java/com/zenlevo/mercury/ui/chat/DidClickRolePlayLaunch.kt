/*
 * Handles a tap on the role-play launch control. A coroutine in the owner's lifecycle scope runs
 * clockTick on the tapped view and asks the input fragment for activity permission. Only once the
 * permission is verified does it build and show a two-row menu anchored at the sender. Exceptions
 * raised inside the try go to the owner's handleError.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.detail.ActivitySettingsFragmentArgs
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.handleError
import com.zenlevo.mercurystyle.prompt.MercuryMenu
import kotlinx.coroutines.launch

/**
 * Role-play launch: permission check, then a menu with an activity-settings row
 * (activity type 4) and a start row that calls [ActivityInputFragment.startRolePlayV2].
 */
internal class DidClickRolePlayLaunch(
    private val owner: Fragment,
    private val sender: View,
    private val inputFragment: ActivityInputFragment
) {
    /**
     * Returns the launched Job, which lifecycleScope cancels when the owner's lifecycle is
     * destroyed.
     */
    fun invoke() = owner.lifecycleScope.launch {
        try {
            sender.clockTick()
            // The verification argument is ignored, and the menu is built from the input
            // fragment's context, so that fragment must still be attached when this callback runs.
            inputFragment.checkActivityPermission(sender, onVerified = { _ ->
                val ctx = inputFragment.requireContext()
                val subMenu = MercuryMenu(ctx).apply {
                    addItem(R.string.activity_settings) {
                        sender.navPushFragment(
                            R.id.chatroom_activity_settings,
                            ActivitySettingsFragmentArgs(inputFragment.safeArgs.threadId, 4).toBundle()
                        )
                    }
                    addItem(R.string.start) {
                        inputFragment.startRolePlayV2()
                    }
                }
                subMenu.show(sender)
            })
        } catch (e: Exception) {
            owner.handleError(e)
        }
    }
}
