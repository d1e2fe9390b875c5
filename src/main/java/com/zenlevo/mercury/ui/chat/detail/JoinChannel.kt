/*
 * Joins a channel after the permission check and passes any exception to the host fragment's error
 * handler instead of rethrowing it.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.fragment.app.Fragment
import com.zenlevo.mercury.rtc.ChannelSpec
import com.zenlevo.mercury.ui.common.handleError

private suspend fun ScreeningRoomVideoPlayerFragment.joinChannel(host: Fragment, spec: ChannelSpec) {
    try {
        rtcClient.checkPermissionAndJoinChannel(this, spec, threadId)
    } catch (e: Exception) {
        host.handleError(e)
    }
}
