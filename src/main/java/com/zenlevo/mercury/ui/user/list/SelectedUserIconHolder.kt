/*
 * Wraps one already chosen user as an icon list item.
 */
package com.zenlevo.mercury.ui.user.list

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class SelectedUserIconHolder(val user: User): ListItemHolder()
