/*
 * Suspend function that adds the video at the web view URL to the fragment's play list.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.ui.chat.view.WebViewUrl

class AddYoutubeLambda : suspend (ManagePlayListFragment, WebViewUrl) -> Unit {
    override suspend fun invoke(p1: ManagePlayListFragment, p2: WebViewUrl) {
        p1.addRemoteVideoToPlayList(p2.url)
    }
}
