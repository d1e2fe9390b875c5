/*
 * Turns a user's manager absence days into an activity icon, directly or as LiveData that follows
 * the user.
 */
package com.zenlevo.mercury.ui.user.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.User

fun LiveData<User>.getActiveIcon(): LiveData<Int> =
        map { it.managerActiveIcon }

/**
 * Null counts as 0; e.g. 0 days gives most active, 1–2 active, 3–4 less active, 5 or more
 * inactive.
 */
@get:JvmName("getManagerActiveIconId")
val User.managerActiveIcon:Int get() = when {
    (managerAbsencesDays?:0) <= 0       -> R.drawable.member_most_active
    (managerAbsencesDays?:0) <= 2  -> R.drawable.member_active
    (managerAbsencesDays?:0) <= 4 -> R.drawable.member_less_active
    else                                -> R.drawable.member_inactive
}
