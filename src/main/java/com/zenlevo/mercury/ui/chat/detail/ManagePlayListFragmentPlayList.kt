/*
 * Fetches the playlist for the arguments' thread in a single call, capped at 100 items, with null
 * as the middle argument.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.PlayItem
import com.zenlevo.mercury.repository.RepoDep

suspend fun loadPlayList(dep: RepoDep, args: ManagePlayListFragmentArgs): ListPayload<PlayItem> {
    return dep.client.getPlayList(args.threadId, null, 100)
}
