package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Player
import com.zenlevo.mercury.repository.RepoDep

/** Fetches the free-talk apply members of the thread given by [args]. */
suspend fun applyListMembers(dep: RepoDep, args: StageFragmentArgs): List<Player> {
    // Only args.threadId is used; client errors propagate to the caller.
    return dep.client.freeTalkApplyMembers(args.threadId)
}
