/*
 * A custom ConstraintLayout that shows a user's round avatar with small extras: a mood sticker, an
 * online dot or mood dot, and a "party" animation overlay. Assigning user drives everything: it
 * updates the binding, picks which badges are visible, loads the avatar and then asks for the
 * party overlay. Sizes come from XML attributes at construction, and callers can change them later
 * through userIconSize, userHeadSize or autoSizeSettingMode. A counter, partyRequest, is shared by
 * startPartyAnimation and removePartyAnimation so that only the latest request attaches the
 * overlay.
 */
package com.zenlevo.mercury.ui.user

import timber.log.Timber
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenlevo.hermes.utils.dipToPx
import com.zenlevo.hermesglide.view.OvalImageView
import com.zenlevo.mercury.R
import com.zenlevo.mercury.databinding.PartyOnUserHeadFixRatioBinding
import com.zenlevo.mercury.databinding.UserIconMoodViewBinding
import com.zenlevo.mercury.ui.common.view.loadZCardUserIconOnline
import com.zenlevo.mercury.ui.common.view.loadMediaAsCircle
import com.zenlevo.mercury.ui.common.view.loadStickerS
import com.zenlevo.mercurymodel.User
import kotlin.math.roundToInt

class UserIconMoodView(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(context, attrs, defStyle) {
    private val viewBinding: UserIconMoodViewBinding
    private val partyBinding: PartyOnUserHeadFixRatioBinding
    private val onlineSticker: ImageView
    private val onlineDot: ImageView
    private val onlineMoodDot: ImageView
    private val userIcon: OvalImageView
    private val userIconOnline: OvalImageView
    private val maskCircle: ImageView
    /**
     * The setter runs iniView on every assignment, null included, so badges, avatar and party
     * overlay all reflect the new value.
     */
    var user: User? = null
        set(value) {
            viewBinding.user = value
            viewBinding.mUser = value
            field = value
            // This must come after field is set, because iniView reads user through the property.
            iniView()
        }

    /**
     * This is only read in iniView, so a change takes effect on the next user assignment.
     */
    var shouldClipCorners: Boolean = true

    var shouldShowPartyAnimation: Boolean = true

    /**
     * The backing field starts at 0f, so the first assignment in init always gets past the
     * equality check and sizes the container.
     */
    private var _userIconSize = 0f
    var userIconSize: Float
        get() = _userIconSize
        set(value) {
            if (_userIconSize == value) {
                return
            }
            _userIconSize = value
            // The container is kept square, using the truncated value for both sides.
            viewBinding.constraintContainer.layoutParams = (viewBinding.constraintContainer.layoutParams as LayoutParams).also {
                it.height = value.toInt()
                it.width = it.height
            }
        }

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        viewBinding = UserIconMoodViewBinding.inflate(LayoutInflater.from(context), this, true)
        partyBinding = PartyOnUserHeadFixRatioBinding.inflate(LayoutInflater.from(context), null, false)
        onlineSticker = viewBinding.onlineSticker
        onlineDot = viewBinding.onlineDot
        onlineMoodDot = viewBinding.onlineMoodDot
        userIcon = viewBinding.ovalImage
        userIconOnline = viewBinding.ovalImageOnline
        maskCircle = viewBinding.maskCircle

        // The default of 57dp is applied first, and the iconMoodSize attribute can override it
        // below.
        userIconSize = dipToPx(57f).toFloat()

        onlineSticker.visibility = View.GONE
        onlineDot.visibility = View.GONE
        onlineMoodDot.visibility = View.GONE
        val array = context.obtainStyledAttributes(attrs, R.styleable.UserIconMoodView)
        // A missing or non-positive value keeps the layout size.
        var size = array.getDimension(R.styleable.UserIconMoodView_iconMoodSize, 0f)
        if (size > 0) {
            userIconSize = size
        }

        // init sticker icon
        size = array.getDimension(R.styleable.UserIconMoodView_iconMoodStickerSize, 0f)
        if (size > 0) {
            var l: ViewGroup.LayoutParams = onlineSticker.layoutParams
            l.width = size.toInt()
            // Integer math keeps the sticker slightly shorter than wide, e.g. a width of 54 gives
            // a height of 54 * 26 / 27 = 52.
            l.height = l.width * 26 / 27

            onlineSticker.layoutParams = l
            onlineSticker.setBackgroundResource(R.drawable.sticker_background)
        }

        // init online dot
        size = array.getDimension(R.styleable.UserIconMoodView_iconMoodOnlineDotSize, 0f)
        if (size > 0) {
            var l: ViewGroup.LayoutParams = onlineDot.layoutParams
            l.width = size.toInt()
            l.height = l.width
            onlineDot.layoutParams = l
        }

        // init mood dot
        size = array.getDimension(R.styleable.UserIconMoodView_iconMoodOnlineMoodDotSize, 0f)
        if (size > 0) {
            var l: ViewGroup.LayoutParams = onlineMoodDot.layoutParams
            l.width = size.toInt()
            l.height = l.width
            onlineMoodDot.layoutParams = l
        }

        // The TypedArray must be recycled after the last read.
        array.recycle()
    }

    /**
     * This lays the avatar, the online copy and the mask out as iconSize squares with marginH on
     * each side, then scales the badges in proportion to iconSize.
     */
    fun autoSizeSettingMode(marginH: Int, iconSize: Int) {
        userIcon.layoutParams = (userIcon.layoutParams as LayoutParams).also {
            it.setMarginStart(marginH)
            it.setMarginEnd(marginH)
            it.topMargin = resources.getDimension(R.dimen.user_icon_marginV).toInt()
            it.bottomMargin = resources.getDimension(R.dimen.user_icon_marginV).toInt()
            it.width = iconSize
            it.height = iconSize
        }

        userIconOnline.layoutParams = (userIconOnline.layoutParams as LayoutParams).also {
            it.setMarginStart(marginH)
            it.setMarginEnd(marginH)
            it.topMargin = resources.getDimension(R.dimen.user_icon_marginV).toInt()
            it.bottomMargin = resources.getDimension(R.dimen.user_icon_marginV).toInt()
            it.width = iconSize
            it.height = iconSize
        }

        maskCircle.layoutParams = (maskCircle.layoutParams as LayoutParams).also {
            it.setMarginStart(marginH)
            it.setMarginEnd(marginH)
            it.topMargin = resources.getDimension(R.dimen.user_icon_marginV).toInt()
            it.bottomMargin = resources.getDimension(R.dimen.user_icon_marginV).toInt()
            it.width = iconSize
            it.height = iconSize
        }

        val iconDefaultSize = resources.getDimension(R.dimen.user_icon_default_size)
        // The sticker's default size is scaled by the ratio of iconSize to the default icon size,
        // which is divided in below. For example, a default sticker of 20 with a default icon of
        // 50 and iconSize 100 gives a 40px sticker.
        val stickerScalar = resources.getDimension(R.dimen.user_sticker_default_size) * iconSize

        // init sticker icon
        onlineSticker.layoutParams = (onlineSticker.layoutParams as LayoutParams).also {
            // The sticker and the mood dot share these offsets, which pull them past the avatar's
            // top-end edge by 3 and 4 sticker margins.
            it.marginEnd = marginH - 3 * resources.getDimension(R.dimen.user_icon_sticker_margin).toInt()
            it.topMargin = marginH - 4 * resources.getDimension(R.dimen.user_icon_sticker_margin).toInt()
            it.width = (stickerScalar / iconDefaultSize).toInt()
            it.height = it.width
        }

        // init online dot
        onlineDot.layoutParams = (onlineDot.layoutParams as LayoutParams).also {
            it.marginEnd = marginH + resources.getDimension(R.dimen.user_icon_sticker_margin).toInt()
            it.topMargin = marginH + resources.getDimension(R.dimen.user_icon_sticker_margin).toInt()
            // The dot is half the sticker width minus one sticker margin, and sits inside the edge
            // by one margin.
            it.width = (stickerScalar / (2 * iconDefaultSize)).toInt() - resources.getDimension(R.dimen.user_icon_sticker_margin).toInt()
            it.height = it.width
        }

        // init mood dot
        onlineMoodDot.layoutParams = (onlineMoodDot.layoutParams as LayoutParams).also {
            it.marginEnd = marginH - 3 * resources.getDimension(R.dimen.user_icon_sticker_margin).toInt()
            it.topMargin = marginH - 4 * resources.getDimension(R.dimen.user_icon_sticker_margin).toInt()
            // The mood dot is 7/20 of the sticker width, e.g. 14px for a 40px sticker.
            it.width = (stickerScalar * 7 / (iconDefaultSize * 20)).toInt()
            it.height = it.width
        }
    }

    /**
     * This only hides the badges; the next user assignment recomputes their visibility.
     */
    fun hideStickerAndDot() {
        onlineDot.visibility = View.GONE
        onlineMoodDot.visibility = View.GONE
        onlineSticker.visibility = View.GONE
    }
    /**
     * A request counter. Each start or remove bumps it, and a posted runnable acts only if it
     * still holds the latest value.
     */
    private var partyRequest = 0

    fun startPartyAnimation(forceShowPartyAnim: Boolean = false) {
        Timber.d("startUserHeadAnimation didOne final ${user?.nickname}")
        val request = ++partyRequest

        // A disabled or deleted user, or the flag being turned off, clears any overlay even when
        // forceShowPartyAnim is true.
        if(!shouldShowPartyAnimation || user?.isObjectOrContentDisabledOrDeleted == true) {
            viewBinding.partyFrame.removeAllViews()
            return
        }

        if(!forceShowPartyAnim) {
            if (user == null || user?.extensions == null || user?.extensions?.adminPartyOnlineStatus != 1) {
                viewBinding.partyFrame.removeAllViews()
                return
            }
        }
        // Posting defers the sizing until after the current call returns, so the icon's measured
        // width from layout can be read.
        userIcon.post {
            // A later startPartyAnimation or removePartyAnimation call drops this pending one.
            if (request != partyRequest) return@post
            val iconW = userIcon.measuredWidth
            val iconH = userIcon.measuredHeight

            // partyBinding.root is inflated once and reused. It is detached here before being
            // added again, since a view can have only one parent.
            viewBinding.partyFrame.removeAllViews()
            viewBinding.partyFrame.addView(partyBinding.root, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))

            val partyScale = 1.35f

            val partyWidth = iconW.toFloat().times(partyScale).roundToInt()
            // Both sides use the icon width, so the overlay is square, e.g. a 100px icon gives a
            // 135x135 overlay.
            val partyHeight = iconW.toFloat().times(partyScale).roundToInt()
            ( partyBinding.root.layoutParams as ViewGroup.LayoutParams).let {
                it.width = partyWidth
                it.height = partyHeight
                partyBinding.root.layoutParams = it
            }

            Timber.d("moodViewJudge $iconW, $iconH, $userHeadSize ${viewBinding.lifecycleOwner}")
            partyBinding.startPartyAnimation()
        }
    }
    /**
     * Bumping the counter cancels any pending posted start, and the frame is emptied right away.
     */
    fun removePartyAnimation() {
        partyRequest++
        viewBinding.partyFrame.removeAllViews()
    }

    private var _userHeadSize = 0f
    /**
     * This resizes the avatar, its online copy and the mask to a square of the truncated value. It
     * skips the work when the value is unchanged.
     */
    var userHeadSize: Float
        get() = _userHeadSize
        set(value) {
            if(_userHeadSize == value) {
                return
            }
            _userHeadSize = value
            val w = _userHeadSize.toInt()
            viewBinding.ovalImage.layoutParams = (viewBinding.ovalImage.layoutParams as LayoutParams).also {
                it.width = w
                it.height = w
            }
            viewBinding.ovalImageOnline.layoutParams = (viewBinding.ovalImageOnline.layoutParams as LayoutParams).also {
                it.width = w
                it.height = w
            }
            viewBinding.maskCircle.layoutParams = (viewBinding.maskCircle.layoutParams as LayoutParams).also {
                it.width = w
                it.height = w
            }
        }

    private fun iniView() {
        // A mood of type 3 on an active user shows the sticker, with the mood dot in place of the
        // plain online dot. A null user falls into the else branch, because the comparison is with
        // false.
        if (user?.userMood?.type == 3 && user?.isObjectOrContentDisabledOrDeleted == false) {
            onlineSticker.loadStickerS(user?.displayUserMood?.sticker?.media)
            onlineSticker.visibility = View.VISIBLE
            onlineMoodDot.visibility = if (user?.extensions?.contentStatus == 1 && user?.onlineStatus == 1) View.VISIBLE else View.GONE
            onlineDot.visibility = View.GONE
        } else {
            onlineMoodDot.visibility = View.GONE
            onlineSticker.visibility = View.GONE
            onlineDot.visibility = if (user?.extensions?.contentStatus == 1 && user?.onlineStatus == 1) View.VISIBLE else View.GONE
        }

        // The avatar is always reloaded on each user assignment, with the loader chosen by
        // shouldClipCorners.
        if (shouldClipCorners) userIconOnline.loadZCardUserIconOnline(user?.displayIcon) else userIconOnline.loadMediaAsCircle(user?.displayIcon)
        startPartyAnimation()
    }
}
