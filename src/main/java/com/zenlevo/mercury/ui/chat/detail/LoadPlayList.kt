/*
 * Fetches the play list for the thread id in the fragment arguments, passing null and 1 to the
 * client unchanged.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.repository.RepoDep

suspend fun loadPlayList(dep: RepoDep, args: ScreeningRoomVideoPlayerFragmentArgs): ListPayload<PlayItem> = dep.client.getPlayList(args.threadId, null, 1)
