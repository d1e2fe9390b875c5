/*
 * Defines a list item carrying one nullable user for UserTableCellViewHolder to render.
 */
package com.zenlevo.mercury.ui.user

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercurymodel.User

class UserTableCellHolder(val user: User?) : ListItemHolder() {

}
