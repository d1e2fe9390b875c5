/*
 * Each screening room button gets its own instance with a fixed index; onClick picks the handler
 * by that index inside with(fragment), so every name resolves on the fragment.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.infoHud

/**
 * Click listener of the screening room's buttons: forwards the tapped view to the
 * [ScreeningRoomFragment] handler chosen by [index].
 */
class ScreenInfoLightOffClickListener(
    private val fragment: ScreeningRoomFragment,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            // This when has no else branch, so an index outside 0 to 18 makes the tap do nothing.
            when (index) {
                0 -> onExpandStageClick(view)
                1 -> onMiniStageClick(view)
                2 -> toggleScreenInfo(view)
                3 -> openActivitySettings(view)
                4 -> openChatroomPlayers(view)
                5 -> openManagePlayList(view)
                6 -> onInfoClick(view)
                7 -> onPlayListClick(view)
                8 -> hideInfoDebounced(view)
                9 -> onShrinkClick(view)
                // Route 0 turns speakerphone off and route 1 turns it on; any other route value
                // only shows the meet_now_bluetooth_tip message.
                10 -> when (rtcClient.audioRoute.value) {
                    0 -> rtcClient.setSpeakerphone(false)
                    1 -> rtcClient.setSpeakerphone(true)
                    else -> infoHud(getString(R.string.meet_now_bluetooth_tip))
                }
                11 -> onShrinkStageClick(view)
                12 -> onExpandStageClick(view)
                13 -> didClickCloseButton(view)
                14 -> didClickApplyPresenterButton(view)
                15 -> didClickCancelApplyButton(view)
                16 -> didClickMuteButton()
                // Inside with, this is the fragment, not the listener, so these two handlers get
                // the fragment as their first argument.
                17 -> onQuitAsVoiceChatPresenterClick(this, view)
                18 -> onFullScreenButtonClick(this, view)
            }
        }
    }
}
