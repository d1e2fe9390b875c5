/*
 * Suspend function returning getVideoDefaultThumbPath for the held VideoInfo, with null as the
 * second argument; the coroutine scope goes unused.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.net.Uri
import com.zenlevo.mercury.ui.common.getVideoDefaultThumbPath
import com.zenlevo.mercury.utils.VideoInfo
import kotlinx.coroutines.CoroutineScope

class FirstFrameLambda(private val info: VideoInfo) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? {
        return getVideoDefaultThumbPath(info, null)
    }
}
