/*
 * List item model carrying the nullable hasTakeRole flag that TakeRoleItemViewHolder reads.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TakeRoleItemHolder (
    val hasTakeRole : Boolean? = false
) : ListItemHolder()
