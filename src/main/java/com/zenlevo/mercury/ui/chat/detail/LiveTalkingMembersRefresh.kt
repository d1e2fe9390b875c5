/*
 * Pushes the current RTC voice state into every listed member holder, then shows or hides the
 * speaker list depending on whether any holders remain. Each holder must be a
 * LiveTalkingMemberHolder, or the cast throws.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.viewmodel.ManualListAdapter

internal inline fun refreshLiveTalkingMembers(fragment: ScreeningRoomVideoPlayerFragment, adapter: ManualListAdapter) {
    adapter.currentItemHolders.forEach { holder ->
        holder as LiveTalkingMemberHolder
        // The local user's own row reads local speaking and connection state; every other row also
        // gets its admin and presenter mute flags.
        if (holder.member.user.uid == fragment.senderId) {
            holder.isSpeaking.value = fragment.rtcClient.isLocalSpeaking()
            holder.connectionStatus.value = fragment.rtcClient.localConnectionStatus
        } else {
            holder.muteByAdmin.value = holder.member.isMute
            holder.muteByPresenter.value = fragment.rtcClient.isRemoteVoiceMuted(holder.member)
            holder.isSpeaking.value = fragment.rtcClient.isRemoteSpeaking(holder.member)
            holder.connectionStatus.value = fragment.rtcClient.getRemoteVoiceStatus(holder.member)
        }
    }
    val speakers = fragment.binding.speakers
    // 0 is the value of View.VISIBLE.
    speakers.visibility = if (adapter.currentItemHolders.isNotEmpty()) 0 else View.GONE
}
