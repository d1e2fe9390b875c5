/*
 * Forwards the chosen play item from play-list management as video control 217.
 */
package com.zenlevo.mercury.ui.chat.detail

fun ScreeningRoomFragment.handlePlayListResult(result: ManagePlayListFragment.Result) {
    sendVideoControl(result.playItemId, 217)
}
