/*
 * Groups a media item's owner spec, author id and flag extensions.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.model.Flag
import com.zenlevo.mercury.model.ObjectSpec

data class MediaOwner(
    val ownerSpec: ObjectSpec,
    val authorId: Long,
    val flagExt: Flag.Extensions
)
