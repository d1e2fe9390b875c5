package com.zenlevo.mercury.ui.common

import android.widget.ImageView
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zenlevo.hermes.utils.setVisibleOrGone
import com.zenlevo.mercury.R
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircleSlow
import com.zenlevo.mercury.ui.common.view.loadMediaAsDiamond
import com.zenlevo.mercury.ui.common.view.loadMediaAsDiamondBold
import com.zenlevo.mercury.ui.common.view.loadStickerS
import com.zenlevo.mercury.utils.renderUserName
import com.zenlevo.mercurymodel.Media
import com.zenlevo.mercurymodel.Mood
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

/** A user's icon, cut to a circle. */
fun ImageView.binding_setCircleMedia(media: Media?) {
    loadMediaAsCircle(media)
}

/** A user's icon, cut to a circle, loaded at low priority. */
fun ImageView.binding_setCircleMediaSlow(media: Media?) {
    loadMediaAsCircleSlow(media)
}

/** One member's icon in a group chat's avatar stack, cut to a circle. */
fun ImageView.binding_setGroupAvatar(media: Media?) {
    loadMediaAsCircle(media)
}

/** A role's icon in the diamond frame. */
fun ImageView.binding_setDiamondMedia(media: Media?) {
    loadMediaAsDiamond(media)
}

/** A role's avatar on its detail page, in the bold diamond frame. */
fun ImageView.binding_setDiamondRoleMedia(media: Media?) {
    loadMediaAsDiamondBold(media)
}

fun ImageView.binding_setImageViewResource(res: Int) {
    setImageResource(res)
}

/** A match rate as a percentage, e.g. 87 gives "87%"; none shows nothing. */
fun TextView.binding_setMatchRate(rate: Int?) {
    text = rate?.let { "$it%" }
}

/** A duration in milliseconds as minutes and seconds, e.g. 65000 gives "01:05". */
fun TextView.binding_setMediaDuration(duration: Long) {
    text = TimeUtil.formatMediaDuration(duration)
}

/** The sticker of a user's mood; hidden without one. */
fun ImageView.binding_setMoodImage(mood: Mood?) {
    val media = mood?.sticker?.media
    setVisibleOrGone(media != null)
    if (media != null) loadStickerS(media)
}

fun TextView.binding_setMoodText(mood: Mood?) {
    text = mood?.text
}

/** Shimmers while loading and stops once loaded. */
fun ShimmerFrameLayout.binding_setShimmering(loading: Boolean) {
    if (loading) startShimmer() else stopShimmer()
}

/**
 * When a user was last active (server time in seconds), for the last three days; older or no
 * time shows nothing.
 */
fun TextView.binding_setUserActiveTime(lastActiveTime: Long?) {
    text = TimeUtil.formatContentTimestampInThreeDays(context, (lastActiveTime ?: 0L) * 1000L)
}

/** The other user's last active time in a one-to-one chat; a chat of several users shows none. */
fun TextView.binding_setChatUserActiveTime(lastActiveTime: Long, isMultiUserChat: Boolean) {
    setVisibleOrGone(!isMultiUserChat)
    if (!isMultiUserChat) binding_setUserActiveTime(lastActiveTime)
}

/** The button that turns the player: to portrait while in landscape, else to landscape. */
fun ImageView.orientationButton(landscape: Boolean) {
    setImageResource(if (landscape) R.drawable.ic_screen_portrait else R.drawable.ic_screen_landscape)
}

/** The gender mark: 1 male, 2 female; hidden for any other value. */
fun ImageView.setGender(gender: Int) {
    setVisibleOrGone(gender == 1 || gender == 2)
    when (gender) {
        1 -> setImageResource(R.drawable.ic_gender_male)
        2 -> setImageResource(R.drawable.ic_gender_female)
    }
}

/** A user's name in the prime colours for a prime member, else in currentColor (white if none). */
fun TextView.setGoldenPrimeName(isPrime: Boolean, currentColor: String?, nicknameColor: String?) {
    renderUserName(isPrime to nicknameColor, currentColor)
}

/** The line under a user's name in lists: the user's social id, e.g. "@anna". */
fun TextView.setUserSubTitle(user: User?) {
    text = user?.socialId?.let { "@$it" }
}
