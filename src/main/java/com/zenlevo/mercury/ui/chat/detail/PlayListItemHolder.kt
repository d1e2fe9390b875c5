/*
 * Immutable row model pairing a PlayItem with three untyped LiveData sources, a sender value and
 * an optional touch callback that receives a PlayListViewHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import androidx.lifecycle.LiveData
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.PlayItem

class PlayListItemHolder(
    val playItem: PlayItem,
    val isEdit: LiveData<*>,
    val channelSpec: LiveData<*>,
    val nowPlayingInfo: LiveData<*>,
    val sender: Long,
    val touch: ((PlayListViewHolder) -> Unit)?
): ListItemHolder()
