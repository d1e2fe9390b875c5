/*
 * An empty list item with no data of its own, bound by AddRoleViewHolder.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class AddRoleHolder : ListItemHolder()
