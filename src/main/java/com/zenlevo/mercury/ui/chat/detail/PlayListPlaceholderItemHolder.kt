/*
 * Marker row model with no data, bound by PlayListPlaceholderViewHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class PlayListPlaceholderItemHolder : ListItemHolder()
