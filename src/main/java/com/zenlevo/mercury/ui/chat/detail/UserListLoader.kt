package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.ListPayload
import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.User

/**
 * Loads one page of the users who reacted with the detail screen's sticker to its object; each
 * page asks from the previous page's nextPageToken.
 */
class UserListLoader(
    private val dep: RepoDep,
    private val args: CommonReactionDetailFragmentArgs
) : suspend (Pagination?, Int) -> ListPayload<User> {
    override suspend fun invoke(pagination: Pagination?, size: Int): ListPayload<User> =
        dep.client.getCommonReactionUsers(
            args.objectId,
            args.objectType,
            pagination?.nextPageToken,
            size,
            args.stickerId
        )
}
