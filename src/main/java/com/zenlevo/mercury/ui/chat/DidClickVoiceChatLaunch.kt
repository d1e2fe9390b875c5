/*
 * Handles a tap on the voice-chat launch control: in the owner's lifecycle scope it runs clockTick
 * and then a permission check, sending exceptions to handleError.
 */
package com.zenlevo.mercury.ui.chat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zenlevo.mercury.ui.common.clockTick
import com.zenlevo.mercury.ui.common.handleError
import kotlinx.coroutines.launch

/**
 * Voice chat launch: checks activity permission, then runs the voice chat block.
 */
internal class DidClickVoiceChatLaunch(
    private val owner: Fragment,
    private val sender: View,
    private val inputFragment: ActivityInputFragment
) {
    fun invoke() = owner.lifecycleScope.launch {
        try {
            sender.clockTick()
            // didClickVoiceChatBlock is called right here to build the callback before the check
            // runs, and only the callback it returns waits for verification.
            inputFragment.checkActivityPermission(sender, onVerified = didClickVoiceChatBlock(inputFragment, sender))
        } catch (e: Exception) {
            owner.handleError(e)
        }
    }
}
