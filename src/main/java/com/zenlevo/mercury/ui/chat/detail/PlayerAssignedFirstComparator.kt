/*
 * Sorts roles with a nonzero playerUid ahead of those with playerUid 0; roles within either group
 * compare equal.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Role

class PlayerAssignedFirstComparator() : Comparator<Role> {
    override fun compare(o1: Role, o2: Role): Int {
        val a = if (o1.playerUid != 0L) 0 else 1
        val b = if (o2.playerUid != 0L) 0 else 1
        return a.compareTo(b)
    }
}
