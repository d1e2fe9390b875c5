/*
 * Holds a header row's icon and title resource ids, icon size in dp, and divider flag.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class ListHeaderItemHolder(
    val icon: Int,
    val iconSize: Int,
    val title: Int,
    val divider: Boolean = false
) : ListItemHolder()
