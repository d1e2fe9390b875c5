package com.zenlevo.mercury.ui.common

import android.widget.ImageView
import android.widget.TextView
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercurymodel.User

/**
 * The mark beside a user's name: the verified mark for a user with a verified mark, else the
 * prime mark for a prime member. Hidden for anyone else and for no user.
 */
fun ImageView.setVerifyPrime(user: User?) {
    val mark = when {
        (user?.extensions?.verifiedMark ?: 0) > 0 -> R.drawable.ic_verified_mark
        user?.isPrime == true -> R.drawable.ic_prime_mark
        else -> null
    }
    setVisibleOrGone(mark != null)
    mark?.let { setImageResource(it) }
}

/**
 * The interaction VIP badge, shown from level 1 up; the level is the drawable's image level.
 */
fun ImageView.setVipLv(level: Int?) {
    val lv = level ?: 0
    setVisibleOrGone(lv > 0)
    if (lv > 0) {
        setImageResource(R.drawable.ic_vip_level)
        setImageLevel(lv)
    }
}

/**
 * The circle membership card badge, shown from level 1 up; the level is the drawable's image level.
 */
fun setCircleCardLevel(view: ImageView, level: Int?) {
    val lv = level ?: 0
    view.setVisibleOrGone(lv > 0)
    if (lv > 0) {
        view.setImageResource(R.drawable.ic_circle_card_level)
        view.setImageLevel(lv)
    }
}

/**
 * A member's title by chat level: admin for 20, co-admin for 10, none for any other level.
 */
fun binding_setMemberLevel(view: TextView, level: Int?) {
    view.text = when (level) {
        20 -> view.context.getString(R.string.admin)
        10 -> view.context.getString(R.string.co_admin)
        else -> null
    }
}
