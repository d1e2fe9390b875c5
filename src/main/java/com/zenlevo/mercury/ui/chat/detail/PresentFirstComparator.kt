/*
 * Orders roles with a nonzero player uid before roles whose uid is 0.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.model.Role

class PresentFirstComparator : Comparator<Role> {
    override fun compare(a: Role, b: Role): Int =
        compareValuesBy(a, b) {
            if (it.playerUid != 0L) 0 else 1
        }
}
