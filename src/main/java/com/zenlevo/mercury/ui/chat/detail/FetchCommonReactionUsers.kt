package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Pagination
import com.zenlevo.mercury.repository.RepoDep

// Loads one page of users who reacted with the sticker given in the args.
private suspend fun fetchCommonReactionUsers(
    dep: RepoDep,
    args: CommonReactionDetailFragmentArgs,
    pagination: Pagination?,
    pageSize: Int
) =
    dep.client.getCommonReactionUsers(
        args.objectId,
        args.objectType,
        pagination?.nextPageToken,
        pageSize,
        args.stickerId
    )
