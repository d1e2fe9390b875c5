package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Role
import java.util.Comparator

// Orders roles by creation time, newest first.
class RoleCreatedTimeComparator : Comparator<Role> {
    override fun compare(o1: Role, o2: Role): Int {
        // Arguments are swapped so later createdTime sorts before earlier.
        return compareValues(o2.createdTime, o1.createdTime)
    }

}
