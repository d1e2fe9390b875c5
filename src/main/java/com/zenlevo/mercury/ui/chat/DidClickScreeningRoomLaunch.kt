/*
 * Handles a tap on the screening-room launch control in the owner's lifecycle scope. After
 * clockTick on the sender and a passed activity-permission check, it shows a menu anchored at the
 * sender. The settings row is added first and the start row second. Exceptions thrown inside the
 * try are passed to the owner's handleError.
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
 * Screening room launch: same shape as role play but for activity type 5.
 *
 * Two menu rows:
 *  - Activity settings → activity settings screen with activity type 5.
 *  - Start row → [ActivityInputFragment.startScreeningRoom].
 */
internal class DidClickScreeningRoomLaunch(
    private val owner: Fragment,
    private val sender: View,
    private val inputFragment: ActivityInputFragment
) {
    fun invoke() = owner.lifecycleScope.launch {
        try {
            sender.clockTick()
            inputFragment.checkActivityPermission(sender, onVerified = { _ ->
                val ctx = inputFragment.requireContext()
                val subMenu = MercuryMenu(ctx).apply {
                    addItem(R.string.activity_settings) {
                        // Navigation starts from the sender view, and the bundle carries the input
                        // fragment's threadId together with activity type 5, so the settings
                        // screen receives this thread's id.
                        sender.navPushFragment(
                            R.id.chatroom_activity_settings,
                            ActivitySettingsFragmentArgs(inputFragment.safeArgs.threadId, 5).toBundle()
                        )
                    }
                    addItem(R.string.start) {
                        // Runs only when the user picks the start row, not when the menu opens.
                        inputFragment.startScreeningRoom()
                    }
                }
                subMenu.show(sender)
            })
        } catch (e: Exception) {
            owner.handleError(e)
        }
    }
}
