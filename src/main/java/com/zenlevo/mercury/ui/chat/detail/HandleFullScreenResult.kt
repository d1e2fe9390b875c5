/*
 * Routes the full-screen player's result by openWhat: -2 opens play-list management for this
 * thread, -1 reuses the play-list click handler, and any other value is looked up as a user id.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.hermes.nav.navPushFragment
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.chat.showMiniProfile
import com.zenlevo.mercury.ui.common.requireObjectPool
import com.zenlevo.mercurymodel.User

fun ScreeningRoomFragment.handleFullScreenResult(sender: View, result: ScreeningRoomVideoPlayerFragment.Result) {
    when (result.openWhat) {
        -2L -> sender.navPushFragment(R.id.navigation_manage_play_list, ManagePlayListFragmentArgs(safeArgs.threadId).toBundle())
        -1L -> didClickPlayList(sender)
        else -> {
            // A mini profile appears only for a User already in the pool and only under a
            // ChatroomFragment parent; otherwise nothing happens.
            val existing = requireObjectPool().getExisting(User::class, result.openWhat)
            if (existing != null && parentFragment is ChatroomFragment) {
                (parentFragment as ChatroomFragment).showMiniProfile(existing, null, null)
            }
        }
    }
}
