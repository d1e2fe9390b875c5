/*
 * Read-only list item data that PlayerApplyViewHolder reads to render one pending player
 * application.
 */
package com.zenlevo.mercury.ui.chat.list

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.Player

open class PlayerApplyHolder(
    val player: Player,
    val userLevel: Int,
    val senderId: Long,
    val activityType: Int
) : ListItemHolder()
